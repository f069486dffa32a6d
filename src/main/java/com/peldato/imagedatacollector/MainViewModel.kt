/*
 * Holds the toolbar title and switches between light and dark themes. The choice is saved under
 * the same preference key the application reads at startup.
 */
package com.peldato.imagedatacollector

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peldato.imagedatacollector.data.cache.preference.PrefKeys
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val preferences: Preferences,
) : ViewModel() {

    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?> = _title

    fun setTitle(title: String?) {
        // postValue lets callers use any thread; the value reaches observers later on the main
        // thread.
        _title.postValue(title)
    }

    fun clearTitle() {
        // Posts an empty string, not null.
        _title.postValue("")
    }

    /** When the user clicks the night mode toolbar icon, change the theme of the app and store preference. */
    fun toggleDarkMode() {
        // Any mode other than MODE_NIGHT_YES, including follow-system, switches to YES: NO becomes
        // YES, and YES becomes NO.
        val mode = if(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.MODE_NIGHT_NO
        } else {
            AppCompatDelegate.MODE_NIGHT_YES
        }

        // The mode is stored before being applied, so it is already saved when the theme change
        // takes effect.
        preferences.put(PrefKeys.NIGHT_MODE, mode)
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

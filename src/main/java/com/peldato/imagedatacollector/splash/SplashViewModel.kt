/*
 * Deletes old images on the IO dispatcher and then reports through a LiveData event that the app
 * may go on to the main screen. The fragment observes the event and resets it with
 * onDoneProceedToMain after it navigates.
 */
package com.peldato.imagedatacollector.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldato.imagedatacollector.domain.usecase.DeleteOldImagesUseCase
import com.peldato.imagedatacollector.util.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val deleteOldImagesUseCase: DeleteOldImagesUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts as false, so new observers see "not ready" until initialization posts true.
     */
    private val _eventProceedToMain = MutableLiveData<Boolean>(false)
    val eventProceedToMain: LiveData<Boolean>
                    get() = _eventProceedToMain


    fun initializeData() : Job {
        return viewModelScope.launch {
            withContext(dispatchers.io()) {
                deleteOldImagesUseCase.execute()
                // This runs inside the IO context, which is why proceedToMain uses postValue and
                // not setValue. If execute throws, this line is not reached and the event stays
                // false.
                proceedToMain()
            }
        }
    }

    internal fun proceedToMain() {
        _eventProceedToMain.postValue(true)
    }

    fun onDoneProceedToMain() {
        // postValue applies the reset on the main thread later, not at once.
        _eventProceedToMain.postValue(false)
    }
}

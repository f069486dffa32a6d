/*
 * Gives the base preferences class the app's default SharedPreferences from PreferenceManager,
 * obtained once when the object is constructed.
 */
package com.peldato.imagedatacollector.data.cache.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

// Standard SharedPreferences, not encrypted
class PreferencesImpl constructor(context: Context): AbstractPreferences() {
    override val sharedPreferences: SharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(context)
}

package com.peldato.imagedatacollector.data.cache.preference

import android.content.SharedPreferences

/**
 * Implements Preferences over whichever SharedPreferences the subclass supplies, plain or
 * encrypted. Writes use apply, so they are visible at once and reach the file in the background.
 */
abstract class AbstractPreferences : Preferences {
    abstract val sharedPreferences: SharedPreferences

    override fun getString(key: String): String? = sharedPreferences.getString(key, null)

    override fun getString(key: String, default: String): String =
        sharedPreferences.getString(key, default) ?: default

    override fun getInt(key: String, default: Int): Int = sharedPreferences.getInt(key, default)

    override fun put(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun put(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }
}

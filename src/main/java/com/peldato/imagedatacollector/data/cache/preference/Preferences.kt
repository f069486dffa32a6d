package com.peldato.imagedatacollector.data.cache.preference

/**
 * Key-value storage for small settings and the cached account. Keys are listed in PrefKeys.
 */
interface Preferences {
    /**
     * Null when nothing is stored under the key.
     */
    fun getString(key: String): String?
    fun getString(key: String, default: String): String
    fun getInt(key: String, default: Int): Int
    fun put(key: String, value: String)
    fun put(key: String, value: Int)
}

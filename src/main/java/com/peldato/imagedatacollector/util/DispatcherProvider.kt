/*
 * Supplies the standard IO and Main coroutine dispatchers through an injectable class with an
 * empty constructor.
 */
package com.peldato.imagedatacollector.util

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DispatcherProvider @Inject constructor() {
    /**
     * Dispatchers.IO is a shared pool for blocking calls such as disk or network access.
     */
    fun io(): CoroutineDispatcher {
        return Dispatchers.IO
    }
    fun main(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }
}

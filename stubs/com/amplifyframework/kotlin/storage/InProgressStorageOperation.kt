// Stand-in for Amplify Android's Kotlin facade (not served here; S3 is an outside storage service).
package com.amplifyframework.kotlin.storage

/** A storage operation; [result] runs it and gives its result or throws its StorageException. */
class InProgressStorageOperation<R>(private val operation: () -> R) {
    suspend fun result(): R = operation()
}

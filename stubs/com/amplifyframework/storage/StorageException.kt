// Stand-in for Amplify Android (not served here; S3 is an outside storage service).
package com.amplifyframework.storage

import com.amplifyframework.AmplifyException

/** An error of the storage category. */
class StorageException(message: String, cause: Throwable? = null) : AmplifyException(message, cause)

// Stand-in for Amplify Android (not served here; S3 is an outside storage service).
package com.amplifyframework.storage.result

/** A finished upload: the key that the object was stored under. */
class StorageUploadInputStreamResult(val key: String)

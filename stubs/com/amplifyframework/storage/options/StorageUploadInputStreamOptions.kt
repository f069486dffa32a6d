// Stand-in for Amplify Android (not served here; S3 is an outside storage service).
package com.amplifyframework.storage.options

/** Options of an upload: the object's metadata. */
class StorageUploadInputStreamOptions private constructor(val metadata: Map<String, String>) {

    class Builder {
        private var metadata: Map<String, String> = emptyMap()

        fun metadata(metadata: Map<String, String>): Builder = apply { this.metadata = HashMap(metadata) }

        fun build(): StorageUploadInputStreamOptions = StorageUploadInputStreamOptions(metadata)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}

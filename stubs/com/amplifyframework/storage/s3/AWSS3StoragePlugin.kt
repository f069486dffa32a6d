// Stand-in for Amplify Android's S3 storage plugin (not served here; S3 is an outside storage
// service). The bucket is a folder of the app's files named after the "bucket" of its section in
// amplifyconfiguration.json; each object's metadata lies beside it as "<key>.metadata" (JSON).
package com.amplifyframework.storage.s3

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.kotlin.storage.InProgressStorageOperation
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

/** Stores objects in the configured bucket; reached through `Amplify.Storage`. */
class AWSS3StoragePlugin : Plugin() {
    override val category = "storage"
    override val pluginKey = "awsS3StoragePlugin"

    private lateinit var context: Context
    private lateinit var bucket: String

    override fun configure(pluginConfiguration: JSONObject, context: Context) {
        this.context = context
        bucket = pluginConfiguration.getString("bucket")
    }

    /**
     * Uploads [local]'s bytes under [key] with the options' metadata, when its result is awaited.
     * The stream is closed afterwards; a failed upload leaves no object.
     */
    fun uploadInputStream(
        key: String,
        local: InputStream,
        options: StorageUploadInputStreamOptions,
    ): InProgressStorageOperation<StorageUploadInputStreamResult> = InProgressStorageOperation {
        if (!isOnline(context)) {
            throw StorageException("Upload of $key failed", AmazonClientException("Unable to reach S3: no network"))
        }
        val target = File(File(context.filesDir, bucket), key)
        try {
            target.parentFile?.mkdirs()
            local.use { input -> target.outputStream().use { input.copyTo(it) } }
            File(target.path + ".metadata").writeText(JSONObject(options.metadata).toString())
        } catch (e: IOException) {
            target.delete()
            throw StorageException("Upload of $key failed", e)
        }
        StorageUploadInputStreamResult(key)
    }
}

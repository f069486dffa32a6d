/*
 * Keeps captured images in app storage and uploads them through Amplify Storage. saveImage copies
 * a source URI into the files directory under a generated name and records it with imageDao as not
 * synced. postImages later streams each image to storage with store-name metadata and marks each
 * uploaded row as synced. Reads go through imageDao and are converted with imageAdapter, and
 * getPagedImages wraps a Pager around the DAO's paging source. Both the upload metadata and the
 * generated filenames look up the store through storeDao.
 */
package com.peldato.imagedatacollector.data.repository

import android.content.Context
import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.peldato.imagedatacollector.data.adapter.ImageAdapter
import com.peldato.imagedatacollector.data.cache.FileUtility
import com.peldato.imagedatacollector.data.cache.preference.PrefKeys
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import com.peldato.imagedatacollector.data.cache.room.ImageDao
import com.peldato.imagedatacollector.data.cache.room.ImageEntity
import com.peldato.imagedatacollector.data.cache.room.StoreDao
import com.peldato.imagedatacollector.domain.model.Image
import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.model.SyncProgress
import com.peldato.imagedatacollector.domain.repository.ImageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.UUID

class ImageRepositoryImpl(
    private val context: Context,
    private val imageDao: ImageDao,
    private val imageAdapter: ImageAdapter,
    private val storeDao: StoreDao,
    private val preferences: Preferences,
    private val fileUtility: FileUtility,
) : ImageRepository {
    /**
     * Returns Failure with the first StorageException, and Success otherwise, even when some
     * images were skipped. progress gets the position and the total, so the third of five images
     * reports 3 of 5; a skipped image reports nothing.
     */
    override suspend fun postImages(
        images: List<Image>,
        progress: ((SyncProgress) -> Unit)?
    ): Result<Unit> {
        var error: StorageException? = null

        // Images that cannot be opened are skipped; the first failed upload stops the sync.
        for ((index, image) in images.withIndex()) {
            val uri = Uri.parse(image.uri)
            val inputStream = context.contentResolver.openInputStream(uri) ?: continue
            val path = uri.lastPathSegment ?: continue
            val options = StorageUploadInputStreamOptions
                .builder()
                .metadata(getMetadata(image.storeId))
                .build()

            // The storage key is the URI's last path segment, which for saved images is the name
            // built by getFilename.
            val task = Amplify.Storage.uploadInputStream(path, inputStream, options)
            try {
                // result() suspends until the upload ends and throws StorageException on failure,
                // so the row is marked synced only after a successful upload.
                val result = task.result()
                Timber.d("Successfully uploaded: ${result.key}.")
                imageDao.markAsSynced(image.id)

                progress?.invoke(SyncProgress(index + 1, images.size))
            } catch (e: StorageException) {
                error = e
                break
            }
        }

        // When no error was stored the chain yields null, and the elvis falls back to Success.
        return error?.also { Timber.e(it) }
            ?.let { exception ->
                Result.Failure(exception)
            } ?: Result.Success()
    }

    /**
     * The map holds STORE_NAME only when the store exists and has a name; otherwise it is empty.
     */
    private fun getMetadata(storeId: Long): Map<String, String> {
        val metadata = HashMap<String, String>()
        val store = storeDao.getStore(storeId)
        store?.name?.let { name ->
            metadata[STORE_NAME] = name
        }
        return metadata
    }

    override suspend fun saveImage(uriString: String, storeId: Long, date: Long) {
        val fromUri = Uri.parse(uriString)
        val filename = getFilename(fromUri, storeId)
        // If no name can be built or the copy fails, no row is inserted and the cached source is
        // kept.
        val file = moveFile(fromUri, filename) ?: return

        // This URI is what later gets stored; postImages and deleteImage read its last path
        // segment.
        val newUri = fileUtility.getUriForFile(context, file)?.toString() ?: return
        val image = ImageEntity(
            id = 0,
            uri = newUri,
            storeId = storeId,
            isSynced = false,
            date = date
        )
        imageDao.insertImage(image)

        // Runs only after the copy and the database insert have both succeeded. Removes only this
        // source from the cache directory (the camera's photo or a crop copy), so the other images
        // of a batch are still there when their turn comes.
        fromUri.lastPathSegment?.let { File(context.cacheDir, it).delete() }
    }

    /**
     * Copies rather than moves; saveImage deletes the source afterwards. Returns null when there
     * is no name, the source cannot be opened, or the copy throws. An IOException while creating
     * the output file is rethrown after the input is closed.
     */
    private fun moveFile(sourceUri: Uri, newFileName: String?): File? {
        newFileName ?: return null

        val destinationFile = File(context.filesDir, newFileName)
        val inputStream = try {
            context.contentResolver.openInputStream(sourceUri)
        } catch (e: Exception) {
            return null
        }
        inputStream ?: return null
        val outputStream = try {
            FileOutputStream(destinationFile)
        } catch (e: IOException) {
            fileUtility.closeQuietly(inputStream)
            throw e
        }
        try {
            fileUtility.copy(inputStream, outputStream)
        } catch (e: IOException) {
            return null
        } finally {
            fileUtility.closeQuietly(inputStream)
            fileUtility.closeQuietly(outputStream)
        }

        return destinationFile
    }

    /**
     * Builds username_store_uuid_extension, with the dot kept in the extension. For a store named
     * "Main St. 5" and the segment "IMG1.png", the result is like u1_MainSt5_<32 hex digits>_.png.
     * A segment without a dot gets ".jpg".
     */
    private fun getFilename(uri: Uri, storeId: Long): String? {
        val lastSegment = uri.lastPathSegment ?: return null
        val extensionIndex = lastSegment.lastIndexOf('.')
        val extension = if (extensionIndex < 0) {
            ".jpg"
        } else {
            lastSegment.substring(extensionIndex)
        }
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val username = preferences.getString(PrefKeys.USERNAME, "UNKNOWN")
        val storeName = storeDao.getStore(storeId)?.name
            ?.replace(Regex("[^a-zA-Z0-9]"), "") ?: "UNKNOWN-STORE"
        return "${username}_${storeName}_${uuid}_$extension"
    }

    override suspend fun getImage(id: Long): Image? {
        return imageDao.getImage(id)?.let(imageAdapter::toDomain)
    }

    override suspend fun getImages(filter: ImageFilter): List<Image> {
        return imageDao.getImages(filter)
            .map(imageAdapter::toDomain)
    }

    override suspend fun deleteImage(id: Long) {
        // A missing row, or a URI with no last segment, returns before anything is deleted;
        // otherwise the file is removed before the row.
        val image = getImage(id) ?: return

        val filename = Uri.parse(image.uri).lastPathSegment ?: return
        val file = File(context.filesDir, filename)
        fileUtility.delete(file)

        imageDao.deleteImage(id)
    }

    override fun getPagedImages(filter: ImageFilter): Flow<PagingData<Image>> {
        // The factory runs for each new paging source, so every invalidation builds a fresh DAO
        // query with the same filter. Pages hold 10 items with no placeholders.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                imageDao.getPagedImages(filter)
            }
        )

        return pager.flow.map { pagingData ->
            pagingData.map { entity -> imageAdapter.toDomain(entity) }
        }
    }

    companion object {
        /**
         * The metadata key under which the store name is sent with each upload.
         */
        private const val STORE_NAME = "store_name"
    }
}

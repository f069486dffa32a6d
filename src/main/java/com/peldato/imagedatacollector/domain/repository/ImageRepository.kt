/*
 * Contract for image storage: paged or list queries by ImageFilter, single lookup, save, delete
 * and upload. getPagedImages returns a Flow without suspending, while every other method suspends.
 */
package com.peldato.imagedatacollector.domain.repository

import androidx.paging.PagingData

import com.peldato.imagedatacollector.domain.model.Image
import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.model.SyncProgress

import kotlinx.coroutines.flow.Flow

interface ImageRepository {
    fun getPagedImages(filter: ImageFilter): Flow<PagingData<Image>>
    suspend fun getImages(filter: ImageFilter): List<Image>
    /**
     * Null when no image has this id.
     */
    suspend fun getImage(id: Long): Image?
    suspend fun saveImage(uriString: String, storeId: Long, date: Long)
    suspend fun deleteImage(id: Long)
    /**
     * progress defaults to null, so callers may post without tracking. The outcome comes back as
     * Result<Unit>, not as a bare return value.
     */
    suspend fun postImages(
        images: List<Image>,
        progress: ((SyncProgress) -> Unit)? = null
    ): Result<Unit>
}

/*
 * Deletes posted images older than seven days. It fetches every image matching isPosted = true and
 * then filters them in memory.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.repository.ImageRepository

import java.util.Date
import java.util.concurrent.TimeUnit

class DeleteOldImagesUseCase(private val repository: ImageRepository) {
    suspend fun execute() {
        val filter = ImageFilter(isPosted = true)
        val postedImages = repository.getImages(filter = filter)
        // Cutoff in epoch milliseconds: if now is 1,000,000,000, subtracting 604,800,000 gives
        // 395,200,000.
        val sevenDaysAgo = Date().time - TimeUnit.DAYS.toMillis(7)
        // Strict less-than keeps an image dated exactly at the cutoff; deletions run one call at a
        // time.
        postedImages.filter { it.date < sevenDaysAgo }.map { it.id }.forEach {
            repository.deleteImage(it)
        }
    }
}

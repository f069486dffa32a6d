/*
 * Deletes one image by id through ImageRepository, adding no checks and returning no result.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.ImageRepository

class DeleteImageUseCase(private val repository: ImageRepository) {
    suspend fun execute(id: Long) = repository.deleteImage(id)
}

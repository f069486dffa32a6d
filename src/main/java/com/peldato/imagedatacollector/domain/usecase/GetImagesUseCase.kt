/*
 * Passes an ImageFilter to ImageRepository.getImages and returns the plain list, with no Result
 * wrapper.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.repository.ImageRepository

class GetImagesUseCase(private val repository: ImageRepository) {

    suspend fun execute(filter: ImageFilter) = repository.getImages(filter)
}

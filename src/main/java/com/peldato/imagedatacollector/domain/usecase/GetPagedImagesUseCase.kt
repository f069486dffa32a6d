/*
 * Non-suspending pass-through that returns ImageRepository's paged Flow for a filter; callers
 * collect it to receive pages.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.repository.ImageRepository

class GetPagedImagesUseCase(private val repository: ImageRepository) {

    fun execute(filter: ImageFilter) = repository.getPagedImages(filter)
}

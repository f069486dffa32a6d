package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.ImageRepository

class GetImageUseCase(private val repository: ImageRepository) {

    /**
     * Returns the repository's non-null Image directly, with no Result wrapper.
     */
    suspend fun execute(id: Long) = repository.getImage(id)
}

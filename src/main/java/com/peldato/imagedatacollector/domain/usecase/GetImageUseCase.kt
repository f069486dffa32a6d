package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.ImageRepository

class GetImageUseCase(private val repository: ImageRepository) {

    /**
     * Returns the repository's Image directly, with no Result wrapper; null for an unknown id.
     */
    suspend fun execute(id: Long) = repository.getImage(id)
}

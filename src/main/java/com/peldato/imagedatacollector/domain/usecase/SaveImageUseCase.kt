/*
 * Records an image URI for a store, stamped with the current time in epoch milliseconds.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.ImageRepository
import java.util.Date

class SaveImageUseCase(
    private val repository: ImageRepository
) {
    suspend fun execute(uri: String, storeId: Long) {
        repository.saveImage(uri, storeId, Date().time)
    }
}

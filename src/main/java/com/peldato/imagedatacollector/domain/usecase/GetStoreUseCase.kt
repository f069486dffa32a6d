/*
 * Looks up a store by Long id only, returning null-capable Store; the lookup by name is not
 * exposed here.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.StoreRepository

class GetStoreUseCase(private val repository: StoreRepository) {

    suspend fun execute(id: Long) = repository.getStore(id)
}

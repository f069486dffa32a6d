/*
 * Returns the repository's paged store Flow without suspending or filtering.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.StoreRepository

class GetStoresUseCase(private val repository: StoreRepository) {

    fun execute() = repository.getStores()
}

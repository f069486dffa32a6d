/*
 * Creates a store from a name, returning Failure for blank names, including whitespace-only ones
 * like "  ", and for names the repository already holds.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.exception.DuplicateStoreException
import com.peldato.imagedatacollector.domain.exception.MissingStoreNameException
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.model.Store
import com.peldato.imagedatacollector.domain.repository.StoreRepository

class SaveStoreUseCase (
    private val repository: StoreRepository
) {
    suspend fun execute(name: String): Result<Unit> {
        if (name.isBlank()) return Result.Failure(MissingStoreNameException())
        if (repository.getStore(name) != null) return Result.Failure(DuplicateStoreException())
        // Id 0 is passed for the new store. Any real id is left to the repository.
        repository.saveStore(Store(0, name))
        return Result.Success()
    }
}

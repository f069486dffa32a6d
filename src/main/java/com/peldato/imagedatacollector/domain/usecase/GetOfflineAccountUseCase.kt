/*
 * Returns getLocalAccount's nullable Account unchanged; it makes no sign-in call itself.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.AccountRepository

class GetOfflineAccountUseCase(private val repository: AccountRepository) {
    
    suspend fun execute() = repository.getLocalAccount()
}

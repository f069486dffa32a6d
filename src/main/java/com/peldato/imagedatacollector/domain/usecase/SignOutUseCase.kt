/*
 * Ends the current session by delegating directly to the account repository.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.AccountRepository

class SignOutUseCase(
    private val repository: AccountRepository
){
    suspend fun execute() {
        repository.signOut()
    }
}

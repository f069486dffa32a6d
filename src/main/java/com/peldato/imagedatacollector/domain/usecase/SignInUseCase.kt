/*
 * Signs in with the given account, online or offline, after always signing out first. Any previous
 * session is cleared, and the repository's Result is returned unchanged.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.model.Account
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.repository.AccountRepository

class SignInUseCase(
    private val repository: AccountRepository
){
    suspend fun execute(account: Account, isOnline: Boolean): Result<Unit> {
        repository.signOut()
        return repository.signIn(account, isOnline)
    }
}

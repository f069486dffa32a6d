/*
 * Forwards a confirmation code to AccountRepository.confirmSignIn and returns its Result<Unit>
 * unchanged.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.repository.AccountRepository

class ConfirmSignInUseCase(private val repository: AccountRepository) {
    suspend fun execute(code: String) = repository.confirmSignIn(code)
}

/*
 * Account contract: signIn takes an online flag, and confirmSignIn takes a code.
 */
package com.peldato.imagedatacollector.domain.repository

import com.peldato.imagedatacollector.domain.model.Account
import com.peldato.imagedatacollector.domain.model.Result

interface AccountRepository {
    suspend fun signIn(account: Account, isOnline: Boolean): Result<Unit>
    suspend fun confirmSignIn(code: String): Result<Unit>
    suspend fun isSignedIn(): Boolean
    /**
     * A Failure and a Success carrying null are separate outcomes that callers must handle apart.
     */
    suspend fun getAuthorizationToken(): Result<String?>
    suspend fun getLocalAccount(): Account?
    suspend fun signOut()
}

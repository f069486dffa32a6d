/*
 * Signs users in and out through Amplify Auth and keeps the last accepted username and password in
 * Preferences, so signIn can check credentials when offline. When online, signIn calls Amplify and
 * turns its outcome or exception into a domain exception wrapped in Result. A pending new-password
 * step caches only the username; confirmSignIn then stores its code as the password, which
 * completes the pair getLocalAccount reads. getAuthorizationToken uses isSignedIn, and if the
 * session has lapsed it runs signIn again with the cached account before reading the ID token.
 */
package com.peldato.imagedatacollector.data.repository

import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.kotlin.core.Amplify
import com.peldato.imagedatacollector.data.cache.preference.PrefKeys
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import com.peldato.imagedatacollector.data.exception.MissingUsernamePasswordException
import com.peldato.imagedatacollector.data.exception.NewPasswordRequiredException
import com.peldato.imagedatacollector.data.exception.NoInternetException
import com.peldato.imagedatacollector.data.exception.NotAuthorizedException
import com.peldato.imagedatacollector.data.exception.OnlineLoginRequiredException
import com.peldato.imagedatacollector.domain.model.Account
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.repository.AccountRepository
import timber.log.Timber
import java.util.Locale

class AccountRepositoryImpl(private val preferences: Preferences) :
    AccountRepository {
    override suspend fun signIn(
        account: Account,
        isOnline: Boolean
    ): Result<Unit> {
        // Lowercasing with Locale.ROOT gives the cached comparison and the remote call the same
        // form, so "Alice" and "alice" both become "alice" regardless of device locale.
        val username = account.username.lowercase(Locale.ROOT)
        val password = account.password

        val localUsername = preferences.getString(PrefKeys.USERNAME)
        val localPassword = preferences.getString(PrefKeys.PASSWORD)
        // Offline sign-in is checked against the credentials cached by the last online sign-in
        if (!isOnline) {
            // The cached check needs both values; a username stored alone by the new-password
            // branch still leads to OnlineLoginRequiredException.
            return if (localUsername != null && localPassword != null) {
                if (username == localUsername && password == localPassword) {
                    Result.Success()
                } else {
                    Result.Failure(NotAuthorizedException())
                }
            } else {
                Result.Failure(OnlineLoginRequiredException())
            }
        }

        var exception: Exception? = null

        try {
            val signInResult = Amplify.Auth.signIn(username, password)
            // Credentials are cached only after a complete sign-in, so a rejected password never
            // replaces the cached pair.
            if (signInResult.isSignInComplete) {
                preferences.put(PrefKeys.USERNAME, username)
                preferences.put(PrefKeys.PASSWORD, password)
            } else {
                if (signInResult.nextStep.signInStep == AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD) {
                    exception = NewPasswordRequiredException()
                    // Only the username is cached here; the password is written later by
                    // confirmSignIn.
                    preferences.put(PrefKeys.USERNAME, username)
                } else {
                    // Any other unfinished step becomes a plain Exception, and nothing is cached.
                    exception = Exception()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            // The order of checks sets the mapping. The two Cognito service exceptions checked
            // first are themselves AmazonClientException subclasses, so the network branch must
            // stay after them, or a wrong password would be reported as no internet.
            exception = if (ex is AuthException.NotAuthorizedException || ex.cause is UserNotFoundException) {
                NotAuthorizedException()
            } else if (ex.cause is InvalidParameterException) {
                MissingUsernamePasswordException()
            } else if (ex.cause is AmazonClientException) {
                NoInternetException()
            } else {
                Exception()
            }
        }
        return if (exception == null) {
            Result.Success()
        } else {
            Result.Failure(exception)
        }
    }

    override suspend fun signOut() {
        try {
            // Failures are only logged. The cached credentials are not cleared, so offline sign-in
            // still works after sign-out.
            Amplify.Auth.signOut()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override suspend fun confirmSignIn(code: String): Result<Unit> {
        var exception: Exception? = null

        try {
            val confirmSignInResult = Amplify.Auth.confirmSignIn(code)
            if (confirmSignInResult.isSignInComplete) {
                // The submitted code is stored as the password, which completes the cached pair
                // begun in signIn.
                preferences.put(PrefKeys.PASSWORD, code)
            } else {
                exception = Exception()
            }
        } catch (ex: Exception) {
            exception = ex
            Timber.e(ex)
        }
        return if (exception == null) {
            Result.Success()
        } else {
            Result.Failure(exception)
        }
    }

    override suspend fun getLocalAccount(): Account? {
        val localUsername = preferences.getString(PrefKeys.USERNAME)
        val localPassword = preferences.getString(PrefKeys.PASSWORD)
        return if (localUsername != null && localPassword != null) {
            Account(localUsername, localPassword)
        } else {
            null
        }
    }

    override suspend fun getAuthorizationToken(): Result<String?> {
        // When the session has lapsed, the cached account is signed in again with isOnline forced
        // to true. Any failure becomes a bare Exception, and its cause is lost.
        if (!isSignedIn()) {
            val localAccount = getLocalAccount()
            if (localAccount == null) {
                return Result.Failure(Exception())
            } else {
                if (signIn(localAccount, true) is Result.Failure) {
                    return Result.Failure(Exception())
                }
            }
        }

        val authSession = Amplify.Auth.fetchAuthSession() as AWSCognitoAuthSession
        val token = authSession.userPoolTokens.value?.idToken
        // A session without user pool tokens or an ID token gives Failure, not a null Success.
        return if (token == null) {
            Result.Failure(Exception())
        } else {
            Result.Success(token)
        }
    }

    override suspend fun isSignedIn(): Boolean {
        // Both this method and getAuthorizationToken cast the session to AWSCognitoAuthSession, so
        // they depend on the Cognito auth plugin.
        val authSession = Amplify.Auth.fetchAuthSession() as AWSCognitoAuthSession
        return authSession.isSignedIn
    }
}

// Stand-in for Amplify Android's Cognito auth plugin (not served here; Cognito is an outside
// sign-in service). Its user pool is the "users" list of its section in amplifyconfiguration.json;
// a new password that a user sets is kept in the stand-in's own SharedPreferences file.
package com.amplifyframework.auth.cognito

import android.content.Context
import android.content.SharedPreferences
import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.plugin.Plugin
import org.json.JSONObject

/** The tokens of a signed-in user. */
class AWSCognitoUserPoolTokens(val idToken: String)

/** A Cognito session: signed in with the user's tokens, or signed out without tokens. */
class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val userPoolTokens: AuthSessionResult<AWSCognitoUserPoolTokens>,
) : AuthSession(isSignedIn)

/** Signs users of the configured pool in and out; reached through `Amplify.Auth`. */
class AWSCognitoAuthPlugin : Plugin() {
    override val category = "auth"
    override val pluginKey = "awsCognitoAuthPlugin"

    private class PoolUser(val password: String, val newPasswordRequired: Boolean)

    private lateinit var context: Context
    private lateinit var users: Map<String, PoolUser>

    /** New passwords by user name. */
    private lateinit var newPasswords: SharedPreferences

    @Volatile
    private var session = signedOut()

    /** The user whose sign-in waits for a new password. */
    @Volatile
    private var pendingUser: String? = null

    override fun configure(pluginConfiguration: JSONObject, context: Context) {
        this.context = context
        val list = pluginConfiguration.getJSONArray("users")
        users = (0 until list.length()).map { list.getJSONObject(it) }.associate { user ->
            user.getString("username") to
                PoolUser(user.getString("password"), user.optBoolean("newPasswordRequired"))
        }
        newPasswords = context.getSharedPreferences("amplify_cognito_stand_in", Context.MODE_PRIVATE)
    }

    suspend fun signIn(username: String?, password: String?): AuthSignInResult {
        requireNetwork()
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            throw AuthException("Sign-in failed", InvalidParameterException("Username and password are required"))
        }
        val user = users[username]
            ?: throw AuthException("Sign-in failed", UserNotFoundException("User does not exist."))
        val newPassword = newPasswords.getString(username, null)
        if (password != (newPassword ?: user.password)) {
            throw AuthException.NotAuthorizedException()
        }
        if (user.newPasswordRequired && newPassword == null) {
            session = signedOut()
            pendingUser = username
            return AuthSignInResult(false, AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD))
        }
        return signedIn(username)
    }

    /** Completes the pending sign-in with [challengeResponse] as the user's new password. */
    suspend fun confirmSignIn(challengeResponse: String): AuthSignInResult {
        requireNetwork()
        val username = pendingUser ?: throw AuthException("No sign-in waits for a new password")
        if (challengeResponse.isEmpty()) {
            throw AuthException("Confirm sign-in failed", InvalidParameterException("A new password is required"))
        }
        newPasswords.edit().putString(username, challengeResponse).apply()
        return signedIn(username)
    }

    suspend fun signOut() {
        pendingUser = null
        session = signedOut()
    }

    suspend fun fetchAuthSession(): AuthSession = session

    private fun signedIn(username: String): AuthSignInResult {
        pendingUser = null
        val idToken = "$username.${System.currentTimeMillis()}"
        session = AWSCognitoAuthSession(true, AuthSessionResult(AWSCognitoUserPoolTokens(idToken)))
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE))
    }

    private fun signedOut() = AWSCognitoAuthSession(false, AuthSessionResult(null))

    private fun requireNetwork() {
        if (!isOnline(context)) {
            throw AuthException("Sign-in failed", AmazonClientException("Unable to reach Cognito: no network"))
        }
    }
}

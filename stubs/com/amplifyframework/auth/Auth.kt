// Stand-in for Amplify Android (not served here; Cognito is an outside sign-in service).
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

/** An error of the auth category; [cause] carries the service's error where there is one. */
open class AuthException(message: String, cause: Throwable? = null) : AmplifyException(message, cause) {

    /** The user name and password do not match. */
    class NotAuthorizedException(cause: Throwable? = null) :
        AuthException("Incorrect username or password.", cause)
}

/** The current session. */
open class AuthSession(val isSignedIn: Boolean)

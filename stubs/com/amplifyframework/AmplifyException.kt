// Stand-in for Amplify Android (not served here; Cognito and S3 are outside services).
package com.amplifyframework

/** Base of all Amplify errors. */
open class AmplifyException(message: String, cause: Throwable? = null) : Exception(message, cause)

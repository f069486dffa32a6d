// Stand-in for Amplify Android (not served here; Cognito is an outside sign-in service).
package com.amplifyframework.auth.result.step

/** The sign-in steps that the stand-in's user pool can ask for. */
enum class AuthSignInStep {
    CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
    DONE,
}

class AuthNextSignInStep(val signInStep: AuthSignInStep)

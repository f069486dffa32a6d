// Stand-in for Amplify Android (not served here; Cognito is an outside sign-in service).
package com.amplifyframework.auth.result

import com.amplifyframework.auth.result.step.AuthNextSignInStep

/** The outcome of a sign-in step: complete, or the step the user must take next. */
class AuthSignInResult(val isSignInComplete: Boolean, val nextStep: AuthNextSignInStep)

/** A part of a session, [value] null when the session has none. */
class AuthSessionResult<T>(val value: T?)

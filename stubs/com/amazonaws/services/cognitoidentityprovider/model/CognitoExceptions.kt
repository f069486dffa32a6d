// Stand-in for the AWS SDK for Android (not served here; Cognito is an outside sign-in service).
// The two Cognito errors that the app tells apart, with the SDK's hierarchy.
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

/** A required parameter (user name, password) is missing or invalid. */
class InvalidParameterException(message: String) : AmazonServiceException(message)

/** The user pool has no such user. */
class UserNotFoundException(message: String) : AmazonServiceException(message)

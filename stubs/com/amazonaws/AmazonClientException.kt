// Stand-in for the AWS SDK for Android (not served here; Cognito and S3 are outside services).
// Only the exception types that the app checks for.
package com.amazonaws

/** The client could not reach the service or could not read its answer (e.g. no network). */
open class AmazonClientException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** The service answered with an error. */
open class AmazonServiceException(message: String) : AmazonClientException(message)

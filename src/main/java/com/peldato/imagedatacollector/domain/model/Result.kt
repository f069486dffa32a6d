/*
 * Two-case outcome type: Success holds a value and Failure holds an Exception. Success() with no
 * argument builds Success(Unit) for Result<Unit> returns.
 */
package com.peldato.imagedatacollector.domain.model

sealed class Result<T> {
    class Success<T>(val value: T) : Result<T>() {
        companion object {
            operator fun invoke() = Success(Unit)
        }
    }

    class Failure<T>(val cause: Exception) : Result<T>()
}

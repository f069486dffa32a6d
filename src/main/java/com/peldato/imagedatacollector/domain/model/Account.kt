package com.peldato.imagedatacollector.domain.model

/**
 * Credentials as typed on the login screen; the repository lower-cases the username.
 */
data class Account(
    val username: String,
    val password: String
)

package com.peldato.imagedatacollector.domain.model

/**
 * An id of 0 asks Room to generate one when the store is saved.
 */
data class Store(
    val id: Long,
    val name: String
)

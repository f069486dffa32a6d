/*
 * Immutable image record; DeleteOldImagesUseCase compares date against epoch milliseconds.
 */
package com.peldato.imagedatacollector.domain.model

data class Image(
    val id: Long,
    val uri: String,
    val storeId: Long,
    val isSynced: Boolean,
    val date: Long
)

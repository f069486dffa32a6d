/*
 * Query criteria for ImageRepository; both fields default to null, so ImageFilter() sets neither
 * field.
 */
package com.peldato.imagedatacollector.domain.model

data class ImageFilter(
    val isPosted: Boolean? = null,
    val storeId: Long? = null
)

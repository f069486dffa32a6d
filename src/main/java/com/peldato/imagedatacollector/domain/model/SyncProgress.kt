/*
 * Progress pair passed to the postImages callback: cur steps taken out of max.
 */
package com.peldato.imagedatacollector.domain.model

data class SyncProgress(
    val cur: Int,
    val max: Int
)

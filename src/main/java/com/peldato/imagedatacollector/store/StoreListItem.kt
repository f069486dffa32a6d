/*
 * Holds one store's id, name, sync state and image count for a list row.
 */
package com.peldato.imagedatacollector.store

data class StoreListItem(
    val id: Long,
    val name: String,
    val synced: Boolean,
    val imageCount: Int
)

package com.peldato.imagedatacollector.store

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same store when their ids match; data class equality decides whether to rebind.
 */
class StoreDiffCallback : DiffUtil.ItemCallback<StoreListItem>() {
    override fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean =
        oldItem == newItem
}

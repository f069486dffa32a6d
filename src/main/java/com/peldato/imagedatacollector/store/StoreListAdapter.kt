/*
 * Shows paged StoreListItem rows in a RecyclerView, building holders through
 * StoreListViewHolder.from and handing both Long callbacks to each bound row; StoreDiffCallback
 * decides which rows changed.
 */
package com.peldato.imagedatacollector.store

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter

class StoreListAdapter(
    private val callback: (Long) -> Unit,
    private val syncCallback: (Long) -> Unit
    ) : PagingDataAdapter<StoreListItem, StoreListViewHolder>(StoreDiffCallback()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreListViewHolder {
        return StoreListViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: StoreListViewHolder, position: Int) {
        // getItem returns null for a placeholder slot that is not loaded yet.
        holder.bind(getItem(position), callback, syncCallback)
    }
}

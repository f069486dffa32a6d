/*
 * Inflates a store row and fills it from a StoreListItem, wiring row taps and the sync button to
 * callbacks that receive the store id.
 */
package com.peldato.imagedatacollector.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.databinding.ItemStoreBinding

class StoreListViewHolder(
    private val binding: ItemStoreBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        store: StoreListItem?,
        callback: (id: Long) -> Unit,
        syncCallback: (id: Long) -> Unit
    ) {
        // A null item leaves the row's earlier text and listeners in place.
        if (store == null) return
        binding.apply {
            title.text = store.name
            // The count is passed twice, once to pick the plural form and once to fill the format,
            // so 1 and 5 get different wording.
            subtitle.text = root.resources.getQuantityString(
                R.plurals._images_format,
                store.imageCount,
                store.imageCount
            )
            // INVISIBLE rather than GONE keeps the button's space, so synced rows keep the same
            // layout.
            sync.visibility = if (store.synced) View.INVISIBLE else View.VISIBLE
            root.setOnClickListener { callback(store.id) }
            sync.setOnClickListener { syncCallback(store.id) }
        }
    }

    companion object {
        fun from(parent: ViewGroup): StoreListViewHolder {
            val binding = ItemStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return StoreListViewHolder(binding)
        }
    }
}

/*
 * Binds paged images to RecyclerView rows, and ImageDiffCallback decides which rows need rebinding
 * when a new page list arrives.
 */
package com.peldato.imagedatacollector.image

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.peldato.imagedatacollector.domain.model.Image

/**
 * onImageSelected receives the image's uri string, onDeleteSelected its id.
 */
class ImageListAdapter(
    private val onImageSelected: (String) -> Unit,
    private val onDeleteSelected: (Long) -> Unit
) : PagingDataAdapter<Image, ImageListViewHolder>(ImageDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageListViewHolder {
        return ImageListViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ImageListViewHolder, position: Int) {
        // getItem can return null for a row that has not loaded yet, and bind then leaves the
        // holder as it was.
        holder.bind(getItem(position), onImageSelected, onDeleteSelected)
    }
}

package com.peldato.imagedatacollector.image

import androidx.recyclerview.widget.DiffUtil
import com.peldato.imagedatacollector.domain.model.Image

/**
 * Items are the same image when their ids match; data class equality catches a change of sync
 * state.
 */
class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean = oldItem == newItem
}

/*
 * Binds one image URI to an inflated row: it loads the picture with Glide, sends a tap on the row
 * to the view callback and sends a tap on the delete button to the delete callback.
 */
package com.peldato.imagedatacollector.image

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.peldato.imagedatacollector.databinding.ItemImageMultiSelectBinding

class ViewMultipleImageViewHolder(
    private val binding: ItemImageMultiSelectBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uri: Uri?,
        viewCallback: (Uri) -> Unit,
        deleteCallback: (Uri) -> Unit
    ) {
        // A null URI leaves the row untouched, so no image is loaded and no listeners are set.
        if (uri != null) {

            Glide.with(binding.image).load(uri).into(binding.image)

            binding.root.setOnClickListener {
                viewCallback(uri)
            }

            binding.delete.setOnClickListener {
                deleteCallback(uri)
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot set to false because RecyclerView attaches the row to the
         * parent itself.
         */
        fun from(parent: ViewGroup): ViewMultipleImageViewHolder {
            val binding =
                ItemImageMultiSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewMultipleImageViewHolder(binding)
        }
    }
}

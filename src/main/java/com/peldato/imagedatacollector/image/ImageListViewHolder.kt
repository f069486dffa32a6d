package com.peldato.imagedatacollector.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldato.imagedatacollector.databinding.ItemImageBinding
import com.peldato.imagedatacollector.domain.model.Image

class ImageListViewHolder(
    private val binding: ItemImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null image binds nothing, so a recycled holder keeps its previous item until rebound.
     */
    fun bind(
        image: Image?,
        onImageSelected: (String) -> Unit,
        onDeleteSelected: (Long) -> Unit
    ) {
        if (image == null) return
        // `Glide.with(view)` cancels any earlier load into the same ImageView when the holder is
        // reused.
        Glide.with(binding.image).load(image.uri).into(binding.image)
        binding.synced.visibility = if (image.isSynced) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { onImageSelected(image.uri) }
        binding.delete.setOnClickListener { onDeleteSelected(image.id) }
    }

    companion object {
        fun from(parent: ViewGroup): ImageListViewHolder {
            val binding =
                ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageListViewHolder(binding)
        }
    }
}

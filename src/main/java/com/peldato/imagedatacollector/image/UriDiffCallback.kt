package com.peldato.imagedatacollector.image

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

/**
 * A Uri is its own identity, so both checks compare the Uris themselves.
 */
class UriDiffCallback : DiffUtil.ItemCallback<Uri>() {
    override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
}

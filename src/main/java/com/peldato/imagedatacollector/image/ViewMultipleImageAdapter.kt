/*
 * Shows a list of image URIs in a RecyclerView, diffs list updates with UriDiffCallback, and
 * passes the view and delete callbacks down to each row's holder.
 */
package com.peldato.imagedatacollector.image

import android.net.Uri
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class ViewMultipleImageAdapter(
    private val viewCallback: (Uri) -> Unit,
    private val deleteCallback: (Uri) -> Unit,
) :
    ListAdapter<Uri, ViewMultipleImageViewHolder>(UriDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewMultipleImageViewHolder {
        return ViewMultipleImageViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewMultipleImageViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the adapter.
        val uri = getItem(position)
        holder.bind(uri, viewCallback, deleteCallback)
    }
}

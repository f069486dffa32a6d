/*
 * Builds the navigation step from the multiple-images screen to the single-image activity. The
 * companion factory wraps a Uri and a showControls flag, which defaults to false, in a private
 * data class. Its getArguments packs both into a Bundle under the keys "uri" and "showControls"
 * for the navigation action id.
 */
package com.peldato.imagedatacollector.image

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peldato.imagedatacollector.R
import java.io.Serializable

class ViewMultipleImagesFragmentDirections private constructor() {
    private data class ActionViewMultipleImagesFragmentToViewImageActivity(
        val uri: Uri,
        val showControls: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_viewMultipleImagesFragment_to_viewImageActivity

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Uri implements Parcelable, so the first branch is the one taken here. The
                // Serializable and exception branches would only matter for an argument type that
                // is not Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("uri", this.uri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("uri", this.uri as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                    result.putBoolean("showControls", this.showControls)
                return result
            }
    }

    companion object {
        fun actionViewMultipleImagesFragmentToViewImageActivity(uri: Uri,
            showControls: Boolean = false): NavDirections =
                ActionViewMultipleImagesFragmentToViewImageActivity(uri, showControls)
    }
}

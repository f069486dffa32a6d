/*
 * Builds the navigation action from the image list to the multiple-image view, carrying an array
 * of Uris; the companion function is the only way to create it.
 */
package com.peldato.imagedatacollector.image

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import com.peldato.imagedatacollector.R

class ImageListFragmentDirections private constructor() {
    /**
     * The array goes under "uri", the key ViewMultipleImagesFragmentArgs reads.
     */
    private class ActionImagesToMultiple(
        val uri: Array<Uri>
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_images_to_multiple

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("uri", this.uri)
            return result
        }
    }

    companion object {
        /**
         * Returned as NavDirections, so callers see only the action id and the bundle holding the
         * Uri array.
         */
        fun actionImagesToMultiple(uri: Array<Uri>): NavDirections = ActionImagesToMultiple(uri)
    }
}

/*
 * Holds this screen's navigation argument, a required array of image URIs stored under the key
 * "uri". toBundle and fromBundle mirror each other.
 */
package com.peldato.imagedatacollector.image

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewMultipleImagesFragmentArgs(
    val uri: Array<Uri>
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putParcelableArray("uri", this.uri)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ViewMultipleImagesFragmentArgs {
            // Lets the bundle unparcel Uri objects using this app's class loader.
            __bundle.classLoader = ViewMultipleImagesFragmentArgs::class.java.classLoader
            val __uri : Array<Uri>?
            if (__bundle.containsKey("uri")) {
                val __array = __bundle.getParcelableArray("uri")
                if (__array != null) {
                    // getParcelableArray yields Parcelable elements, so each one is cast to Uri,
                    // and any element that is not a Uri makes the cast throw.
                    __uri = Array(__array.size) { __array[it] as Uri }
                } else {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return ViewMultipleImagesFragmentArgs(__uri)
        }
    }
}

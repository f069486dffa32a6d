/*
 * Converts the activity's arguments to and from a Bundle: a required uri under "uri" and a
 * showControls flag under "showControls" that defaults to false. toBundle writes both keys.
 * fromBundle rebuilds the object and rejects a bundle that lacks a usable uri.
 */
package com.peldato.imagedatacollector.camera

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ViewImageActivityArgs(
    val uri: Uri,
    val showControls: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Uri implements Parcelable, so this branch is the one taken. The Serializable and
        // exception branches only apply to types that are not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("uri", this.uri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("uri", this.uri as Serializable)
        } else {
            throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showControls", this.showControls)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewImageActivityArgs {
            // The class loader is set before reading so the Parcelable Uri can be unmarshalled
            // from the bundle.
            bundle.classLoader = ViewImageActivityArgs::class.java.classLoader
            val __uri : Uri?
            if (bundle.containsKey("uri")) {
                // A missing "uri" key or a null value throws IllegalArgumentException instead of
                // producing an object with no URI.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __uri = bundle.get("uri") as Uri?
                    if (__uri == null) {
                        throw IllegalArgumentException("Argument \"uri\" is marked as non-null" +
                                " but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement" +
                            " Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have" +
                                               " an android:defaultValue")
            }
            // When "showControls" is absent, the constructor default of false is used.
            if (bundle.containsKey("showControls")) {
                val __showControls = bundle.getBoolean("showControls")
                return ViewImageActivityArgs(
                    uri = __uri,
                    showControls = __showControls)
            } else {
                return ViewImageActivityArgs(__uri)
            }
        }
    }
}

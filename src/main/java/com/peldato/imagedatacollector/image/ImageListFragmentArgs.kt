/*
 * Carries a store id, a title and a fab flag to the image list screen; toBundle writes them under
 * the same three keys that fromBundle reads, so the values survive the round trip.
 */
package com.peldato.imagedatacollector.image

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageListFragmentArgs(
    val storeId: Long,
    val title: String,
    val fab: Boolean = true,
) : NavArgs {
    /**
     * fab is written even at its default value, so fromBundle(toBundle()) returns an object equal
     * to this one.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putLong("store_id", this@ImageListFragmentArgs.storeId)
        putString("title", this@ImageListFragmentArgs.title)
        putBoolean("fab", this@ImageListFragmentArgs.fab)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageListFragmentArgs {
            bundle.classLoader = ImageListFragmentArgs::class.java.classLoader
            // The keys must match the ones StoreListFragmentDirections writes. store_id and title
            // are required; a bundle without "fab" yields true, matching the constructor default.
            if (!bundle.containsKey("store_id")) {
                throw IllegalArgumentException("Required argument \"store_id\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // containsKey is true for a key mapped to null, so a null title is caught here
            // instead.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return ImageListFragmentArgs(
                bundle.getLong("store_id"),
                title,
                if (bundle.containsKey("fab")) bundle.getBoolean("fab") else true
            )
        }
    }
}

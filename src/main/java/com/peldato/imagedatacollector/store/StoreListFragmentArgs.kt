/*
 * Carries the single boolean navigation argument for the store list, written to and read back from
 * a Bundle under the key "fab".
 */
package com.peldato.imagedatacollector.store

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreListFragmentArgs(
    val fab: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("fab", this@StoreListFragmentArgs.fab)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreListFragmentArgs {
            bundle.classLoader = StoreListFragmentArgs::class.java.classLoader
            // A missing key falls back to true, matching the constructor default.
            return StoreListFragmentArgs(
                if (bundle.containsKey("fab")) bundle.getBoolean("fab") else true
            )
        }
    }
}

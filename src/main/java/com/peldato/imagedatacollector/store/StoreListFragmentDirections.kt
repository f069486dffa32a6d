/*
 * Builds the navigation actions leaving the store list: one to images that packs a store id, title
 * and fab flag into a Bundle, and one to login with no arguments.
 */
package com.peldato.imagedatacollector.store

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peldato.imagedatacollector.R

class StoreListFragmentDirections private constructor() {
    private data class ActionStoreToImages(
        val storeId: Long,
        val title: String,
        val fab: Boolean = true,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_store_to_images

        override fun getArguments(): Bundle =
            Bundle().apply {
                // The keys store_id, title and fab are what the destination must read back, so
                // renaming one here breaks that pairing.
                putLong("store_id", this@ActionStoreToImages.storeId)
                putString("title", this@ActionStoreToImages.title)
                putBoolean("fab", this@ActionStoreToImages.fab)
            }
    }

    companion object {
        fun actionStoreToImages(
            storeId: Long,
            title: String,
            fab: Boolean = true,
        ): NavDirections = ActionStoreToImages(storeId, title, fab)

        fun actionStoreToLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_store_to_login)
    }
}

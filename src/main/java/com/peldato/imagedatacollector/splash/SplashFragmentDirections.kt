/*
 * Builds the navigation action from the splash screen to the store list, which puts a fab flag in
 * the arguments Bundle.
 */
package com.peldato.imagedatacollector.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peldato.imagedatacollector.R

/**
 * The private constructor means callers use only the companion factory.
 */
class SplashFragmentDirections private constructor() {
    private data class ActionSplashToStoreList(
        val fab: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_splash_to_store_list

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Stored under the key "fab". The factory default is true, so
            // actionSplashToStoreList() sends fab = true.
            result.putBoolean("fab", this.fab)
            return result
        }
    }

    companion object {
        fun actionSplashToStoreList(fab: Boolean = true): NavDirections = ActionSplashToStoreList(fab)
    }
}

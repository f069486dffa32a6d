/*
 * Holds the optional loginOnline navigation argument and copies it to and from a Bundle under the
 * key "loginOnline".
 */
package com.peldato.imagedatacollector.splash

import android.os.Bundle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val loginOnline: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("loginOnline", this.loginOnline)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val __loginOnline : Boolean
            // A missing key falls back to false, which matches the constructor default. A bundle
            // without the key gives loginOnline = false.
            if (bundle.containsKey("loginOnline")) {
                __loginOnline = bundle.getBoolean("loginOnline")
            } else {
                __loginOnline = false
            }
            return SplashFragmentArgs(__loginOnline)
        }
    }
}

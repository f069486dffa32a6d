// Stand-in for Amplify Android (not served here; Cognito and S3 are outside services).
package com.amplifyframework.core.plugin

import android.content.Context
import android.net.ConnectivityManager
import org.json.JSONObject

/** A plugin of one category, configured from its section of amplifyconfiguration.json. */
abstract class Plugin {
    /** The category that the plugin serves: "auth" or "storage". */
    abstract val category: String

    /** The plugin's key in its category's "plugins" section. */
    abstract val pluginKey: String

    abstract fun configure(pluginConfiguration: JSONObject, context: Context)

    /** Whether the device has a connected network, as the real plugins need to reach AWS. */
    @Suppress("DEPRECATION")
    protected fun isOnline(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }
}

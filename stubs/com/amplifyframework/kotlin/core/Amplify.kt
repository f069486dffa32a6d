// Stand-in for Amplify Android's Kotlin facade (com.amplifyframework:core-kotlin, not served here;
// Cognito and S3 are outside services). The plugins do the work: see AWSCognitoAuthPlugin and
// AWSS3StoragePlugin.
package com.amplifyframework.kotlin.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import org.json.JSONException

/**
 * Entry point. A plugin added for a category replaces the earlier one, and [configure] may run
 * again (each start of the application under Robolectric does both), so every start gets fresh
 * plugins bound to its own context.
 */
object Amplify {
    private val plugins = HashMap<String, Plugin>()
    private var configured = false

    val Auth: AWSCognitoAuthPlugin get() = plugin("auth")

    val Storage: AWSS3StoragePlugin get() = plugin("storage")

    fun addPlugin(plugin: Plugin) {
        plugins[plugin.category] = plugin
        configured = false
    }

    /** Configures each added plugin from its section; throws [AmplifyException] when one is missing. */
    fun configure(configuration: AmplifyConfiguration, context: Context) {
        for (plugin in plugins.values) {
            val section = configuration.forPlugin(plugin.category, plugin.pluginKey)
                ?: throw AmplifyException("No configuration for ${plugin.category}/${plugin.pluginKey}")
            try {
                plugin.configure(section, context.applicationContext)
            } catch (e: JSONException) {
                throw AmplifyException("Invalid configuration for ${plugin.pluginKey}", e)
            }
        }
        configured = true
    }

    private inline fun <reified T : Plugin> plugin(category: String): T {
        check(configured) { "Amplify has not been configured" }
        return plugins[category] as? T ?: throw IllegalStateException("No $category plugin was added")
    }
}

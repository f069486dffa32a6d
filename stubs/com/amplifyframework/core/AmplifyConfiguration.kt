// Stand-in for Amplify Android (not served here; Cognito and S3 are outside services).
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.AmplifyException
import org.json.JSONException
import org.json.JSONObject

/**
 * The parsed amplifyconfiguration.json: one section a category ("auth", "storage"), each with its
 * plugins' sections under "plugins".
 */
class AmplifyConfiguration private constructor(private val json: JSONObject) {

    /** The section of [pluginKey] in [category], or null when the file has none. */
    fun forPlugin(category: String, pluginKey: String): JSONObject? =
        json.optJSONObject(category)?.optJSONObject("plugins")?.optJSONObject(pluginKey)

    companion object {
        /** Reads the raw JSON resource [resId]. */
        fun fromConfigFile(context: Context, resId: Int): AmplifyConfiguration {
            val text = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
            return try {
                AmplifyConfiguration(JSONObject(text))
            } catch (e: JSONException) {
                throw AmplifyException("The configuration file is not valid JSON", e)
            }
        }
    }
}

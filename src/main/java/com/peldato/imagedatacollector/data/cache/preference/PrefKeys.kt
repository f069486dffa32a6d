/*
 * Names the keys under which settings and credentials are stored in preferences.
 */
package com.peldato.imagedatacollector.data.cache.preference

object PrefKeys {
    const val NIGHT_MODE = "night_mode"
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val USE_BIOMETRICS = "use_biometrics"
}

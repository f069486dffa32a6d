/*
 * Sets up process-wide services when the app starts: a crash screen, the Amplify auth and S3
 * storage plugins, and the saved night mode. Hilt injects the worker factory and preferences, and
 * WorkManager builds its configuration from that factory. The night mode read here is the value
 * MainViewModel stores when the user toggles dark mode.
 */
package com.peldato.imagedatacollector

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.peldato.imagedatacollector.crash.CrashActivity
import com.peldato.imagedatacollector.data.cache.preference.PrefKeys
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

/**
 * Application class.
 */
@HiltAndroidApp
class ImageDataApplication : Hilt_ImageDataApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    @Inject
    lateinit var preferences: Preferences

    override fun onCreate() {
        // Hilt's field injection runs inside super.onCreate, so the steps after it can use
        // preferences.
        super.onCreate()

        // Installed before the other steps so an uncaught exception they throw goes to this
        // handler.
        setCrashHandler()
        configureAmplify()
        setNightMode()
    }

    /**
     * Workers are created through the Hilt factory, so they receive injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    private fun setCrashHandler() {
        // In silent background mode, a crash while the app is in the background shows no error
        // screen. A crash within 2000 ms of the previous one does not open the error activity
        // again.
        CaocConfig.Builder.create()
            .errorActivity(CrashActivity::class.java)
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .trackActivities(true)
            .showErrorDetails(false)
            .showRestartButton(true)
            .logErrorOnRestart(false)
            .minTimeBetweenCrashesMs(2000)
            .apply()
    }

    private fun configureAmplify() {
        try {
            // Plugins must be added before configure is called.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            val amplifyConfig = AmplifyConfiguration.fromConfigFile(
                applicationContext,
                R.raw.amplifyconfiguration,
            )
            Amplify.configure(amplifyConfig, applicationContext)

            Timber.i("amplify initialized")
        } catch (e: AmplifyException) {
            Timber.e("error", e)
            // Something went wrong
        }
    }

    private fun setNightMode() {
        // Falls back to MODE_NIGHT_NO when no value has been stored.
        AppCompatDelegate.setDefaultNightMode(preferences.getInt(PrefKeys.NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO))
    }
}

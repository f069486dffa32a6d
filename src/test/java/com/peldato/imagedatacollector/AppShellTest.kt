/*
 * Drives the launched app through its shell behaviour: the first screen and app-wide setup, the
 * dark mode menu item and its persistence in preferences, and the path from an uncaught exception
 * to CrashActivity and back to MainActivity. Each test first calls launch from AppTest. The crash
 * test runs the exception handler and the restart click inside withoutExit, because the crash
 * library ends the process after it starts a screen.
 */
package com.peldato.imagedatacollector

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.amplifyframework.kotlin.core.Amplify
import com.peldato.imagedatacollector.crash.CrashActivity
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppShellTest : AppTest() {
    /**
     * Reached through the activity, so it can be read only after launch.
     */
    private val app get() = activity.application as ImageDataApplication

    @Test
    fun startShowsLoginUnderToolbarWithCrashHandlerAndAmplify() {
        launch()
        assertEquals(R.id.loginFragment, destination)
        assertNotNull(activity.supportActionBar)
        // After launch, the crash library's error screen and Amplify Auth are configured, and day
        // mode is the default when no mode is stored.
        assertEquals(CrashActivity::class.java, CustomActivityOnCrash.getConfig().errorActivityClass)
        assertNotNull(Amplify.Auth)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun darkModeItemTogglesStoresAndSurvivesRestart() {
        launch()
        shadowOf(activity).clickMenuItem(R.id.action_dark_mode)
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default of -1 makes this assertion fail if nothing was written under "night_mode".
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.preferences.getInt("night_mode", -1))

        // A second start reads the stored mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Runs the application start again, which must read MODE_NIGHT_YES back from preferences
        // and override the reset above.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A second click switches back to day mode, and that choice is stored as well.
        shadowOf(activity).clickMenuItem(R.id.action_dark_mode)
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, app.preferences.getInt("night_mode", -1))
    }

    @Test
    fun uncaughtExceptionOpensCrashScreenWhoseRestartStartsTheLauncher() {
        launch()
        // The handler installed at start opens CrashActivity, and nextStartedActivity picks up the
        // intent it sent.
        val crashIntent = withoutExit {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("boom"))
        }.let { shadowOf(app).nextStartedActivity }
        assertEquals(CrashActivity::class.java.name, crashIntent.component?.className)

        val crash = Robolectric.buildActivity(CrashActivity::class.java, crashIntent).setup().get()
        val button = { id: Int -> crash.findViewById<View>(id)!! }
        assertEquals(View.VISIBLE, button(R.id.restart).visibility)
        // Only the restart button is shown; the stack trace buttons are hidden by the crash
        // configuration.
        assertEquals(View.GONE, button(R.id.sendStackTrace).visibility)
        assertEquals(View.GONE, button(R.id.viewStackTrace).visibility)

        // Restart also ends the process after it starts the launcher activity.
        withoutExit { button(R.id.restart).performClick() }
        assertEquals(MainActivity::class.java.name, shadowOf(crash).nextStartedActivity.component?.className)
    }

    /** The host's part: CustomActivityOnCrash ends the process after it starts a screen; the run goes on. */
    private fun withoutExit(block: () -> Unit) {
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other check, so that only exit is blocked.
            override fun checkPermission(perm: Permission) {}
            // Turns System.exit into an exception that withoutExit catches, so the JVM keeps
            // running.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // An exit ends the block early, but any activity it started before exiting is already
            // recorded.
            block()
        } catch (expected: SecurityException) {
        } finally {
            // The security manager is cleared even when the block throws something other than
            // SecurityException.
            @Suppress("DEPRECATION", "removal")
            System.setSecurityManager(null)
        }
    }
}

package com.peldato.imagedatacollector

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import keystore.AndroidKeyStoreStandIn
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the real app under Robolectric, which stands in for Android, with the host's keystore. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun installHostFacilities() = AndroidKeyStoreStandIn.install()

        const val USER = "surveyor"
        const val PASSWORD = "Survey#2024"
    }

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    val destination: Int? get() = navController.currentDestination?.id

    /**
     * Each test is a new process: static state that would point at an earlier test's app is
     * cleared (FileProvider's roots, AppCompat's activities that a night mode change recreates,
     * WorkManager's instance).
     */
    @Before
    fun forgetEarlierProcess() {
        (static(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        (static(AppCompatDelegate::class.java, "sActivityDelegates").get(null) as MutableCollection<*>).clear()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) static(WorkManagerImpl::class.java, name).set(null, null)
    }

    private fun static(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

    fun launch(): MainActivity {
        startProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /**
     * The host's part: Android starts the manifest's providers at start, Robolectric only on first
     * use. Each start is a new process, so no crash handler is left from an earlier test's start.
     */
    private fun startProviders() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        val context = RuntimeEnvironment.getApplication()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's background work (IO dispatcher, Room, paging) finish until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
    }

    /** Signs in on the login screen, online or offline, and waits for [until]. */
    fun signIn(user: String = USER, password: String = PASSWORD, online: Boolean = true, until: Int? = R.id.storeListFragment) {
        type(R.id.etUsername, user)
        type(R.id.etPassword, password)
        view<android.widget.CheckBox>(R.id.cbLoginOnline).isChecked = online
        click(R.id.bLogin)
        if (until != null) waitFor { destination == until }
    }
}

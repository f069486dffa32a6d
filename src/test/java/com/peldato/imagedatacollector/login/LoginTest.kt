/*
 * Walks a user through the login screen: failed online sign-ins and the snackbar each one shows, a
 * successful sign-in and the credentials it stores, offline sign-in against those stored
 * credentials, and the new-password step. A NavController listener records each destination in
 * visited, and snackbar text is found by walking the window's view tree. Removing the network
 * means setting the shadow ConnectivityManager's active network info to null.
 */
package com.peldato.imagedatacollector.login

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.peldato.imagedatacollector.AppTest
import com.peldato.imagedatacollector.ImageDataApplication
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.data.exception.NotAuthorizedException
import com.peldato.imagedatacollector.data.repository.AccountRepositoryImpl
import com.peldato.imagedatacollector.domain.model.Account
import com.peldato.imagedatacollector.domain.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 4-6: online, offline and new-password sign-in, as a user goes through the screens. */
class LoginTest : AppTest() {
    /**
     * A getter, so it always reads the application of the current activity, including after a
     * relaunch.
     */
    private val preferences get() = (activity.application as ImageDataApplication).preferences

    /** Destinations in the order the app shows them. */
    private val visited = mutableListOf<Int>()

    private fun launchAndTrack() {
        launch()
        // Registered only after launch returns, so visited holds destinations from that point on.
        navController.addOnDestinationChangedListener { _, d, _ -> visited += d.id }
    }

    /** The text of the newest snackbar in the window, or null when none shows. */
    private fun snackbar(): String? {
        fun find(v: View): TextView? {
            // Children are searched from last to first, so of several snackbars the one added last
            // is found first; a parent is checked only after its children.
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return if (v.id == com.google.android.material.R.id.snackbar_text) v as TextView else null
        }
        return find(activity.window.decorView)?.text?.toString()
    }

    /** Signs in and waits until the newest snackbar shows [text]; the screen stays at login. */
    private fun failsWith(text: String, user: String, password: String, online: Boolean = true) {
        signIn(user, password, online, until = null)
        waitFor { snackbar() == text }
        assertEquals(R.id.loginFragment, destination)
    }

    /**
     * Getters, so each read reaches the current application's service.
     */
    private val connectivityManager get() = activity.application.getSystemService(ConnectivityManager::class.java)!!
    private val connectivity get() = shadowOf(connectivityManager)

    @Test
    fun onlineSignInKeepsCredentialsAndEachFailureShowsItsMessage() {
        launchAndTrack()
        val network = connectivityManager.activeNetworkInfo
        // With no active network the attempt fails before the user pool is consulted, which gives
        // the no-internet message.
        connectivity.setActiveNetworkInfo(null)
        failsWith("You have no internet", USER, PASSWORD)
        connectivity.setActiveNetworkInfo(network)
        failsWith("Username or password is incorrect", USER, "wrong")
        failsWith("Username and password are required", USER, "")
        // An unknown user gets the same message as a wrong password, although the user pool raises
        // UserNotFoundException for one and NotAuthorizedException for the other.
        failsWith("Username or password is incorrect", "nobody", PASSWORD)
        failsWith("Username and password are required", "", PASSWORD)
        // None of the failed attempts stored a user name.
        assertEquals(null, preferences.getString("username"))

        signIn("SurVeyor", PASSWORD)
        assertEquals(listOf(R.id.splashFragment, R.id.storeListFragment), visited.takeLast(2))
        // "SurVeyor" is stored as "surveyor": the name is saved lower-cased, while the password is
        // saved as typed.
        assertEquals("surveyor", preferences.getString("username"))
        assertEquals(PASSWORD, preferences.getString("password"))
    }

    @Test
    fun offlineSignInChecksTheStoredCredentials() {
        launch()
        // Offline sign-in with no stored account is refused with this message, and the name field
        // stays editable.
        failsWith("Online login is required", USER, PASSWORD, online = false)
        assertTrue(view<EditText>(R.id.etUsername).isEnabled)
        signIn("Surveyor", PASSWORD)

        // The next start, without network: the stored user name is shown and locked.
        launchAndTrack()
        connectivity.setActiveNetworkInfo(null)
        val username = view<EditText>(R.id.etUsername)
        // The lower-cased name from the earlier online sign-in is filled in, and the field is
        // disabled.
        assertEquals("surveyor", username.text.toString())
        assertFalse(username.isEnabled)
        failsWith("Username or password is incorrect", username.text.toString(), "wrong", online = false)
        // Another user, which the locked field keeps the screen from passing, is refused as well.
        val other = runBlocking { AccountRepositoryImpl(preferences).signIn(Account("other", PASSWORD), false) }
        assertTrue((other as Result.Failure).cause is NotAuthorizedException)
        signIn(username.text.toString(), PASSWORD, online = false)
        assertEquals(listOf(R.id.splashFragment, R.id.storeListFragment), visited.takeLast(2))
    }

    @Test
    fun newPasswordMustBeEnteredTwiceAndCompletesTheSignIn() {
        launchAndTrack()
        // newhire's first password leads to the new-password screen instead of the store list.
        signIn("newhire", "Welcome#1", until = R.id.newPasswordFragment)
        type(R.id.etPassword, "Fresh#2025")
        // The confirmation differs in its last character, so the screen stays and shows the
        // mismatch snackbar.
        type(R.id.etConfirmPassword, "Fresh#2026")
        click(R.id.bConfirm)
        waitFor { snackbar() == "passwords do not match" }
        assertEquals(R.id.newPasswordFragment, destination)

        type(R.id.etConfirmPassword, "Fresh#2025")
        click(R.id.bConfirm)
        waitFor { destination == R.id.storeListFragment }
        // After confirming, the app passes through splash before reaching the store list.
        assertEquals(listOf(R.id.newPasswordFragment, R.id.splashFragment, R.id.storeListFragment), visited.takeLast(3))
        assertEquals("newhire", preferences.getString("username"))
        // The new password, not the one first used, is the one stored.
        assertEquals("Fresh#2025", preferences.getString("password"))
    }
}

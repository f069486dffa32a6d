/*
 * Checks the store list screen: the splash screen's removal of old synced images, store rows with
 * their image counts and sync buttons, adding stores through the add dialog, opening a store, and
 * the logout prompt on back. Stores and images are seeded through Seed before launch. Rows are
 * read as the RecyclerView's children, and dialogs through Robolectric's latest shown dialog.
 */
package com.peldato.imagedatacollector.store

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.peldato.imagedatacollector.AppTest
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.Seed
import com.peldato.imagedatacollector.child
import com.peldato.imagedatacollector.row
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StoreListTest : AppTest() {
    private val seed = Seed()

    private fun text(view: View) = (view as TextView).text.toString()

    private fun rows(count: Int) = waitFor { view<RecyclerView>(R.id.recycler).childCount == count }

    /**
     * A dialog that is not an AlertDialog would make this cast throw ClassCastException.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * findViewById returns the first match in the tree, unlike LoginTest's search for the newest
     * snackbar.
     */
    private fun snackbar(): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Adds a store through the add button's dialog; waits for the snackbar or the list of [rows]. */
    private fun addStore(name: String, rows: Int? = null): String? {
        // Five seconds on the main looper lets an earlier add's snackbar go away, so that the wait
        // below sees the new one and not the old text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        click(R.id.fab)
        dialog().findViewById<EditText>(R.id.storeName)!!.setText(name)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A successful add is awaited by its row count, a refused one by a snackbar.
        if (rows != null) rows(rows) else waitFor { snackbar() != null }
        return snackbar()
    }

    @Test
    fun splashRemovesSyncedImagesOlderThanSevenDays() {
        val week = TimeUnit.DAYS.toMillis(7)
        val now = System.currentTimeMillis()
        val store = seed.store("Alpha")
        // old.jpg is a minute past the seven-day limit and inside.jpg a minute short of it.
        // unsynced.jpg is four weeks old but kept because it is not synced.
        val old = seed.image(store, "old.jpg", synced = true, date = now - week - 60_000)
        seed.image(store, "inside.jpg", synced = true, date = now - week + 60_000)
        seed.image(store, "unsynced.jpg", date = now - 4 * week)
        launch()
        signIn()
        // The value returned for old.jpg no longer exists, so the file went as well as the record.
        assertFalse(old.exists())
        assertEquals(listOf("inside.jpg", "unsynced.jpg"), seed.images().map { it.uri.substringAfterLast('/') })
        // Every kept image still has its file in filesDir.
        assertTrue(seed.images().all { java.io.File(seed.context.filesDir, it.uri.substringAfterLast('/')).exists() })
    }

    @Test
    fun storeListShowsStoresNewestFirstWithTheirImages() {
        val alpha = seed.store("Alpha")
        seed.image(alpha, "a1.jpg", synced = true)
        seed.image(alpha, "a2.jpg", synced = true)
        seed.image(seed.store("Beta"), "b1.jpg")
        seed.store("Gamma")
        launch()
        signIn()
        rows(3)
        // Gamma, seeded last, comes first.
        assertEquals(listOf("Gamma", "Beta", "Alpha"), (0..2).map { text(row(it).child(R.id.title)) })
        // Only a count of one takes the singular: 0 images, 1 image, 2 images.
        assertEquals(listOf("0 images", "1 image", "2 images"), (0..2).map { text(row(it).child(R.id.subtitle)) })
        // Only Beta has an unsynced image; Alpha's images are all synced and Gamma has none.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), (0..2).map { row(it).child(R.id.sync).visibility })
    }

    @Test
    fun addStoreFromTheEmptyList() {
        launch()
        signIn()
        waitFor { view<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals("You have no stores", text(view<View>(R.id.emptyState).child(R.id.message)))

        addStore("Delta", rows = 1)
        assertEquals("Delta", text(row(0).child(R.id.title)))
        assertEquals(View.GONE, view<View>(R.id.emptyState).visibility)
        // A name of spaces counts as empty.
        assertEquals("Store name is required", addStore("  "))
        assertEquals("Store Delta already exists", addStore("Delta"))
        // Neither refused add created a row.
        rows(1)
    }

    @Test
    fun tappingAStoreOpensItsImages() {
        seed.store("Alpha")
        seed.store("Beta")
        launch()
        signIn()
        rows(2)
        // Row 1 is Alpha, since Beta was seeded later and sits first.
        row(1).performClick()
        waitFor { destination == R.id.imageListFragment }
        assertEquals("Alpha", view<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun backAsksToLogOut() {
        launch()
        signIn()
        activity.onBackPressed()
        idle()
        // The first back press only asks. No keeps the store list; Yes on the second back press
        // returns to login.
        assertEquals("Do you want to logout?", text(dialog().findViewById<View>(android.R.id.message)!!))
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.storeListFragment, destination)
        activity.onBackPressed()
        idle()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.loginFragment, destination)
    }
}

/*
 * Runs image sync end to end under Robolectric. It seeds stores and images, launches and signs in,
 * then starts sync from a store row, from an image list's toolbar and from the store list's
 * toolbar. It also enqueues the worker directly and calls the repository directly. Uploads are
 * checked in two ways: each uploaded file sits in the bucket folder under filesDir with a
 * .metadata JSON beside it whose store_name names the store, and seed.synced reports the image.
 * The network is switched by giving the shadow ConnectivityManager the network info captured at
 * construction, or null.
 */
package com.peldato.imagedatacollector.image

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageException
import com.peldato.imagedatacollector.AppTest
import com.peldato.imagedatacollector.ImageDataApplication
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.Seed
import com.peldato.imagedatacollector.child
import com.peldato.imagedatacollector.row
import com.peldato.imagedatacollector.data.adapter.ImageAdapter
import com.peldato.imagedatacollector.data.cache.FileUtility
import com.peldato.imagedatacollector.data.repository.ImageRepositoryImpl
import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.model.SyncProgress
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SyncTest : AppTest() {
    private val seed = Seed()
    private val context = seed.context
    private val bucket = File(context.filesDir, "imagedatacollector-uploads")
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Captured once, so that setOnline(true) can put back this same object after setOnline(false)
     * cleared it.
     */
    private val network = connectivity.activeNetworkInfo

    /**
     * takeIf turns false into null, which the shadow reports as no active network. The auth
     * plugin's isOnline check then fails sign-in and confirm before any credentials are read.
     */
    private fun setOnline(online: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(network.takeIf { online })

    /**
     * Returns null when no metadata file sits beside the uploaded file; otherwise it returns its
     * store_name, so Alpha's a1.jpg.metadata gives "Alpha". A file without that key makes
     * getString throw JSONException.
     */
    private fun uploadedTo(name: String): String? =
        File(bucket, "$name.metadata").takeIf { it.exists() }?.let { JSONObject(it.readText()).getString("store_name") }

    /** Taps Sync in the toolbar's menu, which the toolbar fills on its next frame. */
    private fun menuSync() {
        // Advancing the main looper by 100 ms lets that frame run. Without it the menu may not
        // hold action_sync yet, performIdentifierAction returns false, and nothing syncs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_sync, 0)
    }

    @Test
    fun syncUploadsTheChosenStoresImages() {
        val alpha = seed.store("Alpha")
        seed.image(alpha, "a1.jpg")
        seed.image(seed.store("Beta"), "b1.jpg")
        seed.image(seed.store("Gamma"), "g1.jpg")
        launch()
        signIn()
        waitFor { view<RecyclerView>(R.id.recycler).childCount == 3 }
        // Signing out before pressing the row's button means the sync itself must sign in again
        // from the stored account; the isSignedIn assertion below checks that it did.
        runBlocking { Amplify.Auth.signOut() }

        // Alpha's sync button (third row): signs in again with the stored account, uploads only Alpha's image.
        row(2).child(R.id.sync).performClick()
        // The test takes 1003 as the notification of a run that uploaded and 1002 as that of a
        // failed run. The sync button turning INVISIBLE means Alpha has no unsynced image left.
        waitFor { notifications.getNotification(1003) != null && row(2).child(R.id.sync).visibility == View.INVISIBLE }
        assertTrue(shadowOf(notifications.getNotification(1003).contentIntent).isImmutable)
        assertEquals("a1.jpg", File(bucket, "a1.jpg").readText())
        assertEquals("Alpha", uploadedTo("a1.jpg"))
        assertTrue(seed.synced("a1.jpg"))
        // No metadata for Beta's image shows that the row's sync uploaded one store only.
        assertEquals(null, uploadedTo("b1.jpg"))
        assertTrue(runBlocking { Amplify.Auth.fetchAuthSession() }.isSignedIn)
        // Progress goes to WorkManager's foreground service, which the manifest must declare.
        val progress = generateSequence { shadowOf(activity.application).nextStartedService }
            .filter { it.action == "ACTION_NOTIFY" }.toList()
        // nextStartedService drains the shadow's queue of started services, so the sequence ends
        // at null having seen every ACTION_NOTIFY intent. resolveService returns null if the
        // manifest does not declare the target.
        assertNotNull(context.packageManager.resolveService(progress.last(), 0))
        val shown = progress.last().getParcelableExtra<Notification>("KEY_NOTIFICATION")!!.extras
        assertEquals("Syncing images", shown.getString(Notification.EXTRA_TITLE))
        // One image to upload gives "1 / 1": images done over images in the run.
        assertEquals("1 / 1", shown.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Sync in Beta's image list: a failed upload leaves it unsynced, a later one uploads Beta's only.
        row(1).performClick()
        waitFor { destination == R.id.imageListFragment && view<RecyclerView>(R.id.recycler).childCount == 1 }
        // Offline, the toolbar sync fails, so b1.jpg stays unsynced and is left for the next run.
        setOnline(false)
        menuSync()
        waitFor { notifications.getNotification(1002) != null }
        assertTrue(shadowOf(notifications.getNotification(1002).contentIntent).isImmutable)
        assertFalse(seed.synced("b1.jpg"))
        setOnline(true)
        menuSync()
        // The synced marker appearing on Beta's only row shows the online run has finished.
        waitFor { row(0).child(R.id.synced).visibility == View.VISIBLE }
        assertEquals("Beta", uploadedTo("b1.jpg"))
        assertEquals(null, uploadedTo("g1.jpg"))

        // Sync in the store list's menu: every store's unsynced images.
        seed.image(alpha, "a2.jpg")
        activity.onBackPressed()
        waitFor { destination == R.id.storeListFragment }
        menuSync()
        // Row 0 is Gamma, the newest store; its sync button hides once g1.jpg is uploaded.
        waitFor { seed.synced("g1.jpg") && seed.synced("a2.jpg") && row(0).child(R.id.sync).visibility == View.INVISIBLE }
        assertEquals("Gamma", uploadedTo("g1.jpg"))
        assertEquals("Alpha", uploadedTo("a2.jpg"))
    }

    @Test
    fun withoutAStoredAccountNothingIsUploaded() {
        seed.image(seed.store("Alpha"), "a1.jpg")
        // With null as the second argument the worker still runs, and it reports failure through
        // notification 1002.
        ImageSyncWorker.enqueue(context, null)
        waitFor { notifications.getNotification(1002) != null }
        // Passes only if the bucket folder was never created and a1.jpg is still unsynced.
        assertFalse(bucket.exists() || seed.synced("a1.jpg"))
    }

    @Test
    fun aFailedUploadStopsTheRun() {
        val alpha = seed.store("Alpha")
        // Dates 3999, 3998 and 3997 make a1 the newest; the assertions expect it to be the one
        // uploaded first.
        for (i in 1..3) seed.image(alpha, "a$i.jpg", date = 4000L - i)
        val repository = ImageRepositoryImpl(context, seed.db.imageDao(), ImageAdapter(), seed.db.storeDao(),
            (context as ImageDataApplication).preferences, FileUtility("com.peldato.imagedatacollector.provider"))
        val images = runBlocking { repository.getImages(ImageFilter()) }
        val reported = mutableListOf<SyncProgress>()
        // The progress callback takes the network away after the first upload, so the second
        // upload fails with a StorageException and reported holds only SyncProgress(1, 3).
        val result = runBlocking { repository.postImages(images) { reported += it; setOnline(false) } }
        assertTrue((result as Result.Failure).cause is StorageException)
        assertEquals(listOf(SyncProgress(1, 3)), reported)
        assertEquals(listOf(true, false, false), listOf("a1.jpg", "a2.jpg", "a3.jpg").map { seed.synced(it) })
        // Only a1.jpg and its metadata reach the bucket, so the run stops at the failure rather
        // than going on to a3.
        assertEquals(listOf("a1.jpg", "a1.jpg.metadata"), bucket.list()!!.sorted())
    }
}

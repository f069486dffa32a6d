/*
 * Uploads images that have not yet been posted, optionally limited to one store, as a WorkManager
 * job that runs on the I/O dispatcher and keeps itself in the foreground with a progress
 * notification. enqueue puts the optional store ID into input data and schedules one unique job.
 * doWork reads that ID back through getStoreId, loads the matching unposted images and hands them
 * to the post use case, whose progress callbacks refresh the foreground notification. After
 * posting, a separate success or failure notification appears, and a broadcast goes out whether or
 * not any images were found. On Android O and above the notification channels are created while
 * the foreground notification is built, so the result notifications depend on that step having run
 * first.
 */
package com.peldato.imagedatacollector.image

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.model.SyncProgress
import com.peldato.imagedatacollector.domain.model.Result as DomainResult
import com.peldato.imagedatacollector.domain.usecase.GetImagesUseCase
import com.peldato.imagedatacollector.domain.usecase.PostImageUseCase
import com.peldato.imagedatacollector.util.DispatcherProvider
import com.google.common.util.concurrent.ListenableFuture

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.withContext

import timber.log.Timber

@HiltWorker
class ImageSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val postImageUseCase: PostImageUseCase,
    private val getImagesUseCase: GetImagesUseCase,
    private val dispatchers: DispatcherProvider,
) : CoroutineWorker(context, parameters) {

    /**
     * Fetched once when the worker is built and shared by createChannel and both result
     * notifications.
     */
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        private const val UNIQUE_WORK_NAME = "ImageSyncWorker"

        /**
         * Progress always uses one fixed ID, so each update replaces the same notification, while
         * the failure and success IDs differ from it and from each other, so a result alert does
         * not overwrite the progress one.
         */
        const val SYNC_NOTIFICATION_ID = 1001
        const val SYNC_FAILED_NOTIFICATION_ID = 1002
        const val SYNC_SUCCESS_NOTIFICATION_ID = 1003

        /**
         * Optional store ID to filter images for upload
         */
        const val KEY_STORE_ID = "KEY_STORE_ID"

        /**
         * Enqueue the worker with input data
         */
        fun enqueue(
            context: Context,
            storeId: Long?,
        ) {
            // When storeId is null the key is left out entirely, and getStoreId later reads a
            // missing key as its default of -1, meaning no store filter; a stored ID of -1 is
            // treated the same way.
            val inputData = Data.Builder()
                .apply {
                    storeId?.let { id ->
                        putLong(KEY_STORE_ID, id)
                    }
                }.build()

            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(ImageSyncWorker::class.java)
                .setInputData(inputData)
                .build()

            // With KEEP, if work under this name is still pending or running, the new request is
            // dropped, so the store ID passed in this call is not used for that run.
            WorkManager.getInstance(context).enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                oneTimeWorkRequest,
            )
        }
    }

    /**
     * Returns success once the block completes, even when posting fails, so the outcome is
     * reported only through the notifications. An empty image list skips all notifications and
     * goes straight to the broadcast.
     */
    override suspend fun doWork() =
        withContext(dispatchers.io()) {
            // Build the filter from the input store ID
            val filter = ImageFilter(storeId = getStoreId(), isPosted = false)

            // Get unposted images from local store
            val images = getImagesUseCase.execute(filter)

            // If we have images to post
            if (images.isNotEmpty()) {
                // Init progress notification
                updateNotification(SyncProgress(0, images.size))

                // Post all images
                postImageUseCase
                    .execute(images) {
                        // Each progress report from the post use case is logged and pushed to the
                        // foreground notification; for example, SyncProgress(3, 10) shows as "3 /
                        // 10".
                        Timber.d("$it")
                        // Show progress in the notification
                        updateNotification(it)
                    }
                    .let {
                        // A result that is neither Success nor Failure shows no result
                        // notification, though the broadcast below is still sent.
                        if (it is DomainResult.Success) {
                            notifySyncSuccess()
                        } else if (it is DomainResult.Failure) {
                            notifySyncFailed()
                        }
                    }
            }

            // Send broadcast regardless of success or failure
            sendBroadcast()

            Result.success()
        }

    /**
     * Get store ID from worker data, or null if not provided
     *
     */
    private fun getStoreId() = inputData.getLong(KEY_STORE_ID, -1).takeUnless { it == -1L }

    /**
     * Shows the sync progress as a foreground notification
     */
    fun updateNotification(progress: SyncProgress): ListenableFuture<Void> =
        setForegroundAsync(createForegroundInfo(progress.cur, progress.max))

    /**
     * Creates a foreground notification to be used with `setForegroundAsync`
     *
     */
    private fun createForegroundInfo(progress: Int, max: Int): ForegroundInfo {
        // The progress notification shares its channel with the success notification, while
        // failures use a channel of their own. The progress bar is set to indeterminate, so the
        // count appears only in the text, such as "4 / 12".
        val channelId = applicationContext.getString(R.string.notification_channel_sync_image_id)
        val title = applicationContext.getString(R.string.syncing_images)
        val cancelText = applicationContext.getString(R.string.cancel)

        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(getId())

        // This runs on every progress update. Creating a channel whose ID already exists does not
        // duplicate it, and createChannel also makes the failure channel that notifySyncFailed
        // posts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        // Create notification builder
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)

        // Configure notification
        val notification = notificationBuilder
            .setContentTitle(title)
            .setTicker(title)
            .setProgress(0, 1, true)
            .setContentText("$progress / $max")
            .setSmallIcon(R.drawable.ic_sync_24)
            .setOngoing(true)
            .addAction(android.R.drawable.ic_delete, cancelText, intent)
            .build()

        // Reusing the same ID on each call lets every setForegroundAsync replace the previous
        // progress notification instead of stacking a new one.
        return ForegroundInfo(SYNC_NOTIFICATION_ID, notification)
    }

    /**
     * Posts an alert on the high-importance failure channel, and the alert clears itself when
     * tapped because auto-cancel is set.
     */
    private fun notifySyncFailed() {
        val channelId =
            applicationContext.getString(R.string.notification_channel_sync_failed_id)
        val title = applicationContext.getString(R.string.upload_failed)

        // Create notification builder
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)

        // Configure notification
        val notification = notificationBuilder
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(applicationContext.getString(R.string.sync_failed_message))
            .setSmallIcon(R.drawable.ic_sync_problem_24)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    /* context = */ applicationContext,
                    /* requestCode = */ 0,
                    /* intent = */ Intent(),
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .build()

        notificationManager.notify(SYNC_FAILED_NOTIFICATION_ID, notification)
    }

    /**
     * Follows the same steps as notifySyncFailed, but posts on the low-importance sync channel
     * under its own ID, so a success alert and a failure alert can both be shown.
     */
    private fun notifySyncSuccess() {
        val channelId = applicationContext.getString(R.string.notification_channel_sync_image_id)
        val title = applicationContext.getString(R.string.upload_success)

        // Create notification builder
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)

        // Configure notification
        val notification = notificationBuilder
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(applicationContext.getString(R.string.sync_success_message))
            .setSmallIcon(R.drawable.ic_sync_24)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    /* context = */ applicationContext,
                    /* requestCode = */ 0,
                    /* intent = */ Intent(),
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .build()

        notificationManager.notify(SYNC_SUCCESS_NOTIFICATION_ID, notification)
    }

    /**
     * Trigger data refresh by broadcasting result of worker to receivers listening for sync refresh
     *
     */
    private fun sendBroadcast() {
        // doWork calls this after every run, including runs that found no images, so listeners can
        // refresh their data either way.
        ImageSyncBroadcastReceiver.sendBroadcast(applicationContext)
    }

    /**
     * Create the notification channel for the worker
     *
     * This should only ever be called on devices running Android O or above
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        // Low importance keeps the frequent progress updates silent.
        val syncChannel =
            NotificationChannel(
                /* id = */ applicationContext.getString(R.string.notification_channel_sync_image_id),
                /* name = */ applicationContext.getString(R.string.sync),
                /* importance = */ NotificationManager.IMPORTANCE_LOW,
            )

        syncChannel.description =
            applicationContext.getString(R.string.notification_channel_sync_image_desc)

        notificationManager.createNotificationChannel(syncChannel)

        // High importance lets the failure alert make a sound and appear as a heads-up
        // notification, unlike the progress channel.
        val syncFailedChannel =
            NotificationChannel(
                /* id = */ applicationContext.getString(R.string.notification_channel_sync_failed_id),
                /* name = */ applicationContext.getString(R.string.sync_failed),
                /* importance = */ NotificationManager.IMPORTANCE_HIGH,
            )

        syncFailedChannel.description =
            applicationContext.getString(R.string.notification_channel_sync_failed_desc)

        notificationManager.createNotificationChannel(syncFailedChannel)
    }
}

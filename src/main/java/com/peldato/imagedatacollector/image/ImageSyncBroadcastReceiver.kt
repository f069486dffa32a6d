package com.peldato.imagedatacollector.image

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Runs onSync when ImageSyncWorker reports a finished sync. Screens register it while visible and
 * unregister it again; each register must be paired with one unregister.
 */
class ImageSyncBroadcastReceiver(
    private val onSync: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_IMAGE_SYNC) {
            onSync()
        }
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(ACTION_IMAGE_SYNC))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    companion object {
        private const val ACTION_IMAGE_SYNC = "com.peldato.imagedatacollector.ACTION_IMAGE_SYNC"

        /**
         * The intent is limited to this app's package, so only this app's receivers get it.
         */
        fun sendBroadcast(context: Context) {
            context.sendBroadcast(Intent(ACTION_IMAGE_SYNC).setPackage(context.packageName))
        }
    }
}

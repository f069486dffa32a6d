package com.peldato.imagedatacollector.util

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ClipData
import android.net.Uri
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

fun Activity.showDialog(dialog: AlertDialog) {
    try {
        if (!this.isFinishing)
            dialog.show()
    } catch (e: Exception) {
        Timber.e("Activity no longer running. do not display dialog.")
    }
}

fun Fragment.showDialog(dialog: AlertDialog) =
    this.activity?.showDialog(dialog)

/**
 * Use the supplied SimpleDateFormat compatible string to format a date epoch
 * timestamp into a date string.
 *
 * @param format Format string compatible with SimpleDateFormat.
 */
fun Long.toDateString(format: String): String {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
    } catch (e: Exception) {
        this.toString()
    }
}

/**
 * rotate a view to the given angle in an animation
 */
fun View.rotate(rotation: Float): ViewPropertyAnimator =
    animate().rotation(rotation).setListener(object : AnimatorListenerAdapter() { })

/**
 * utility function to simplify getting the URIs from a clipdata
 */
fun ClipData.getUris(): List<Uri> {
    // Empty clip data yields an empty list.
    val items = mutableListOf<Uri>()
    this.itemCount.let { count ->
        if (count > 0)
            for (i in 0 until count) {
                items.add(this.getItemAt(i).uri)
            }
    }
    return items
}

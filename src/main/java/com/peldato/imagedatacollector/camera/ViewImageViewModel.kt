/*
 * Holds the displayed image URI across activity recreation; null until set.
 */
package com.peldato.imagedatacollector.camera

import android.net.Uri
import androidx.lifecycle.ViewModel

class ViewImageViewModel : ViewModel() {
    var uri: Uri? = null
}

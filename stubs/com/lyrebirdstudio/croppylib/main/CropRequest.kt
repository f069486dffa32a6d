// Stand-in for the Croppy crop library (com.lyrebirdstudio:croppylib), which is not served here.
package com.lyrebirdstudio.croppylib.main

import android.net.Uri

/** What to crop and which request code answers it. */
sealed class CropRequest(val sourceUri: Uri, val requestCode: Int) {

    /** The crop rectangle is computed from the image; the result is written into [storageType]. */
    class Auto(
        sourceUri: Uri,
        requestCode: Int,
        val storageType: StorageType,
        val cropperTheme: CroppyTheme,
    ) : CropRequest(sourceUri, requestCode)
}

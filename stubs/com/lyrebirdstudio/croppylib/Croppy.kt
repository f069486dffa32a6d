// Stand-in for the Croppy crop library (com.lyrebirdstudio:croppylib), which is not served here.
package com.lyrebirdstudio.croppylib

import android.app.Activity
import android.content.Intent
import com.lyrebirdstudio.croppylib.main.CropRequest

object Croppy {

    /**
     * Starts [CroppyActivity] for [cropRequest]; [activity] receives the result under the
     * request's requestCode, with the cropped image's Uri as the result's data.
     */
    fun start(activity: Activity, cropRequest: CropRequest) {
        val intent = Intent(activity, CroppyActivity::class.java).setData(cropRequest.sourceUri)
        when (cropRequest) {
            is CropRequest.Auto ->
                intent.putExtra(CroppyActivity.EXTRA_STORAGE_TYPE, cropRequest.storageType.name)
        }
        activity.startActivityForResult(intent, cropRequest.requestCode)
    }
}

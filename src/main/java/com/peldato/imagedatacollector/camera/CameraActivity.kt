package com.peldato.imagedatacollector.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.peldato.imagedatacollector.data.cache.FileUtility
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Takes a photo through the device's camera app into a file of the cache folder, shared through
 * the app's FileProvider. Answers RESULT_OK with the photo's Uri under RESULT_URI, or
 * RESULT_CANCELED when no photo was taken.
 */
@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity() {

    companion object {
        const val RESULT_URI = "resultUri"
        private const val STATE_PHOTO_PATH = "photoPath"
    }

    @Inject
    lateinit var fileUtility: FileUtility

    /**
     * Kept across recreation, so a photo taken while this activity was recreated is still found.
     */
    private var photoFile: File? = null

    /**
     * Registered as a property so it exists before the activity reaches STARTED. A camera app that
     * answers OK but writes nothing counts as no photo.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            val file = photoFile
            if (taken == true && file != null && file.length() > 0) {
                val uri = fileUtility.getUriForFile(this, file)
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_URI, uri))
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects fileUtility here, so it must not be read before this call.
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            photoFile = file
            takePicture.launch(fileUtility.getUriForFile(this, file))
        } else {
            photoFile = savedInstanceState.getString(STATE_PHOTO_PATH)?.let { File(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString(STATE_PHOTO_PATH, it.path) }
    }
}

// Stand-in for the Croppy crop library (com.lyrebirdstudio:croppylib), which is not served here.
package com.lyrebirdstudio.croppylib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.lyrebirdstudio.croppylib.main.StorageType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

/**
 * Crops the image of the intent's data to its centred square (the side of the shorter edge),
 * writes it as JPEG into a new file of the requested storage and finishes with RESULT_OK and
 * that file's Uri as data; RESULT_CANCELED when the image cannot be read or written.
 */
class CroppyActivity : Activity() {

    companion object {
        const val EXTRA_STORAGE_TYPE = "croppyStorageType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = try {
            val storageType = StorageType.valueOf(intent.getStringExtra(EXTRA_STORAGE_TYPE)!!)
            crop(intent.data!!, storageType)
        } catch (e: Exception) {
            null
        }
        if (file == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        finish()
    }

    private fun crop(source: Uri, storageType: StorageType): File {
        val image = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("cannot decode $source")
        val side = min(image.width, image.height)
        val square = Bitmap.createBitmap(
            image, (image.width - side) / 2, (image.height - side) / 2, side, side
        )
        val folder = when (storageType) {
            StorageType.CACHE -> cacheDir
        }
        val file = File.createTempFile("croppy_", ".jpg", folder)
        FileOutputStream(file).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}

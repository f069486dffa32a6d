package com.peldato.imagedatacollector

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import keystore.AndroidKeyStoreStandIn
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper

/**
 * Starts the app as Android would, with Robolectric as the host: the real ImageDataApplication and
 * MainActivity. Prints the texts of the first screen and writes its picture to target/launch.png.
 * Not part of the test run; started by `mvn test -Dtest=AppLauncher` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    companion object {
        /** The host's part: the device keystore that Robolectric lacks, before the app starts. */
        @BeforeClass @JvmStatic
        fun installHostFacilities() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: target/launch.png")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println(view.text.ifEmpty { view.hint ?: "" })
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

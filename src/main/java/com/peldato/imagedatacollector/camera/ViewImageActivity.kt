/*
 * Shows an image from a URI full screen, optionally with OK/Cancel buttons and a crop menu action,
 * and returns the chosen URI to the caller. The current URI lives in the ViewModel so it survives
 * recreation. onCreate copies it from the intent only when the ViewModel has none, then loads it
 * with Glide. A crop replaces that URI with the cropped result and reloads it, so OK then returns
 * the cropped image instead of the original.
 */
package com.peldato.imagedatacollector.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.databinding.ActivityViewImageBinding
import com.lyrebirdstudio.croppylib.Croppy
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.CroppyTheme
import com.lyrebirdstudio.croppylib.main.StorageType

/**
 * Displays an image from a URI.
 * Provides support for cropping an image.
 */
class ViewImageActivity : AppCompatActivity() {

    companion object {

        const val PARAM_URI = "paramUri"
        const val PARAM_SHOW_CONTROLS = "paramShowControls"
        const val PARAM_TITLE = "title"
        const val RESULT_URI = "resultUri"

        /**
         * With the default showControls of false the screen is view-only, with no OK/Cancel row
         * and no crop menu.
         */
        fun getActivityIntent(
            context: Context,
            uri: Uri,
            showControls: Boolean = false
        ): Intent {
            return Intent(context, ViewImageActivity::class.java)
                .putExtra(PARAM_URI, uri)
                .putExtra(PARAM_SHOW_CONTROLS, showControls)
        }
    }

    private lateinit var binding: ActivityViewImageBinding
    private val viewModel: ViewImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSystemUiListener()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title extra is optional; when it is absent the title is set to null.
        title = intent.getStringExtra(PARAM_TITLE)
        // The controls row is only made visible when requested; otherwise it keeps the visibility
        // set by the layout.
        if (showControls()) {
            binding.llControls.visibility = View.VISIBLE
        }

        binding.cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.ok.setOnClickListener {
            // This returns the ViewModel's URI, which after a crop is the cropped image rather
            // than the one passed in.
            val resultIntent = Intent().putExtra(RESULT_URI, viewModel.uri)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        // loadArgs must run before loadImage, because loadImage reads viewModel.uri.
        loadArgs()
        loadImage()
    }

    private fun showControls(): Boolean {
        return intent.getBooleanExtra(PARAM_SHOW_CONTROLS, false)
    }

    private fun loadArgs() {
        // This step is skipped when the ViewModel already holds a URI, as after rotation, so a
        // cropped URI is not overwritten by the original intent extra.
        if (viewModel.uri == null) {
            intent.getParcelableExtra<Uri>(PARAM_URI)?.let {
                viewModel.uri = it
            }
        }
    }

    /**
     * The system bars are hidden again each time the window regains focus, for example after
     * returning from the crop screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUi()
        }
    }

    private fun setSystemUiListener() {
        // When the status bar comes back, the FULLSCREEN bit is cleared, and the bars are hidden
        // again after 500 ms.
        window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                Handler().postDelayed({ hideSystemUi() }, 500)
            }
        }
    }

    private fun hideSystemUi() {
        // Sticky immersive mode lets a swipe show the bars briefly before they hide again.
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun loadImage() {
        viewModel.uri?.also {
            if (it.scheme == null) {
                Glide.with(binding.image).load("file://${it}").into(binding.image)
            } else {
                Glide.with(binding.image).load(it).into(binding.image)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The crop action appears only when the controls are shown.
        if (showControls()) { menuInflater.inflate(R.menu.crop, menu) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_crop -> cropImage()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun cropImage() {
        viewModel.uri?.let {
            // Request code 101 must match the check in onActivityResult, and the cropped file is
            // written to cache storage.
            val cropRequest = CropRequest.Auto(
                sourceUri = it,
                requestCode = 101,
                storageType = StorageType.CACHE,
                cropperTheme = CroppyTheme(
                    colorPrimary = R.color.colorAccent
                )
            )
            Croppy.start(this, cropRequest)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            // If the crop returns no data, the previous URI is kept and reloaded unchanged.
            data?.data?.also { viewModel.uri = it }
            loadImage()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts as back and finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        onBackPressed()
        return true
    }
}

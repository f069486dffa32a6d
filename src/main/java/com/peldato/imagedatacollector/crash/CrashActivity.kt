/*
 * Shows a screen after the app crashes, using the configuration and error details that
 * CustomActivityOnCrash put in the launching intent. The restart button gives that configuration
 * back to the library so it can relaunch the app. The send and view actions both build the same
 * report from the stored username and the full error details. Send passes the report to a share
 * chooser, and view shows it in a dialog. Both actions are hidden as soon as they are wired, so
 * after onCreate only restart is visible.
 */
package com.peldato.imagedatacollector.crash

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.peldato.imagedatacollector.BuildConfig
import com.peldato.imagedatacollector.data.cache.preference.PrefKeys
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import com.peldato.imagedatacollector.databinding.ActivityCrashBinding
import com.peldato.imagedatacollector.util.showDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CrashActivity : Hilt_CrashActivity() {
    private lateinit var binding: ActivityCrashBinding

    /**
     * Injected by Hilt and read only for the username line of the report.
     */
    @Inject lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCrashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Currently, this activity is invoked from a crash.
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        if (config == null) {
            //This should never happen - Just finish the activity to avoid a recursive crash.
            finish()
            return
        }

        // restart app button
        binding.restart.setOnClickListener {
            CustomActivityOnCrash.restartApplication(this, config)
        }

        // send stack trace to email
        binding.sendStackTrace.run {
            setOnClickListener { sendStackTrace() }
            // The button is hidden right after its listener is set, so the listener runs only if
            // something makes the button visible again.
            isGone = true
        }

        // view stack trace in dialog
        binding.viewStackTrace.run {
            setOnClickListener { viewStackTrace() }
            isGone = true
        }
    }

    /**
     * Sends the report through a chooser, with the build's version name in the subject.
     */
    private fun sendStackTrace() = startActivity(
        Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, getEmailBody())
            .putExtra(Intent.EXTRA_SUBJECT, "CRASH ${BuildConfig.VERSION_NAME}")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf("crash-reports@mail.example"))
            .setType("plain/text")
            .run { Intent.createChooser(this, "Send your email with:") }
    )

    /**
     * The body shared by the email and the dialog: the user line, a blank line, then the crash
     * details.
     */
    private fun getEmailBody() = """
        ${getUserDetails()}
        
        ${getCrashDetails()}
    """.trimIndent()

    private fun getUserDetails() = preferences.getString(PrefKeys.USERNAME).let { username ->
        "Username: $username"
    }

    private fun getCrashDetails() = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)

    private fun viewStackTrace() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("STACK TRACE")
            .setMessage(getEmailBody())
            .setPositiveButton("dismiss", null)
            .create()

        showDialog(dialog)
    }
}

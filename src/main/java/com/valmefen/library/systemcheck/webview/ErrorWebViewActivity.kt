/*
 * Shows an error screen with a confirm button that shuts down the whole app. If SystemCheckManager
 * supplies a non-empty mobile web URL, it also shows a second button that opens that URL. onCreate
 * inflates the view binding, routes clicks to this activity's onClick and decides whether the
 * mobile button is visible. The confirm button and back navigation both end in finishAllActivity.
 * Open and close transitions are disabled.
 */
package com.valmefen.library.systemcheck.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.valmefen.library.systemcheck.R
import com.valmefen.library.systemcheck.SystemCheckManager
import com.valmefen.library.systemcheck.databinding.SclibActivityErrorWebviewBinding

class ErrorWebViewActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any view is accessed.
     */
    private lateinit var binding : SclibActivityErrorWebviewBinding

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the process is also ended, so back does not return to
        // an earlier screen.
        finishAllActivity()
    }

    override fun onClick(view: View?) {
        val v = view?.id

        when (v) {
            R.id.tv_error_webview_mobile -> {
                val systemCheckInterface = SystemCheckManager.getInterface(this)
                systemCheckInterface?.mobileWebUrl()?.let { url ->
                    if (url.isNotEmpty())
                        // The URL is parsed as given, and the system resolves which app handles
                        // ACTION_VIEW.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            R.id.tv_error_webview_confirm -> {
                finishAllActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        binding = SclibActivityErrorWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvErrorWebviewConfirm.setOnClickListener(this)

        // The mobile button gets a click listener only when it is made visible, so a null or empty
        // URL leaves it with no click handling.
        SystemCheckManager.getInterface(this)?.mobileWebUrl()?.let { url ->
            if (url.isNotEmpty()) {
                binding.tvErrorWebviewMobile.visibility = View.VISIBLE
                binding.tvErrorWebviewMobile.setOnClickListener(this)
            }
        }
    }

    private fun finishAllActivity() {
        try {
            this.finishAffinity()
            // Finishes every activity in the task, then ends the process; if that throws, only
            // this activity is finished.
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

}

/*
 * Shows a web page in a WebView inside an activity with an up-enabled toolbar, reached through
 * start(), which passes the address as the "KEY_URL" extra. onCreate injects dependencies through
 * a lazily built subcomponent and sets up the toolbar and the WebView. It then finishes when no
 * address arrived, or loads it. While a page loads, the WebViewClient shows the progress bar when
 * the page starts and hides it when the page finishes. It routes PDF links to PdfIntentHelper
 * instead of loading them directly. Back presses walk the WebView history before leaving the
 * activity.
 */
package ch.tcs.android.tcsevents.ui.web

import app.analytics4.EventsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ch.tcs.android.modulebase.presentation.BackNavigationActivity
import ch.tcs.android.tcsevents.EventsModule
import app.ui.binding4.EventsWebViewBinding
import ch.tcs.android.tcsevents.di.modules.EventsWebViewModule
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import events.injection.WebViewSubcomponent
import javax.inject.Inject
import logging.AppLog
import app.utils.PdfIntentHelper
import app.resources7.StringResources2

class EventsWebViewActivity :
    BackNavigationActivity<EventsWebViewBinding>() {

    @Inject
    lateinit var firebaseAnalyticsTracker: EventsTracker

    /**
     * Built on first access, which is the inject call in onCreate; the module receives this
     * activity.
     */
    val component: WebViewSubcomponent by lazy {
        EventsModule
            .getInstance()
            .moduleComponent
            .createWebViewSubcomponent(EventsWebViewModule(this))
    }

    /**
     * Read once, on first access in setupActionBar, and cached for the rest of the activity's
     * life.
     */
    private val toolbar by lazy { binding?.toolbar }

    class EventsWebChromeClient : WebChromeClient()

    private fun setupActionBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(StringResources2.EventsModuleTitle)
    }

    private fun setupWebView(): WebView? =
        binding?.webView?.apply {
            webChromeClient = EventsWebChromeClient()
            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding?.progressBar?.makeVisible()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding?.progressBar?.makeGone()
                }

                // Returning true stops the WebView from loading the link itself. The suffix check
                // ignores case, so a link ending in ".PDF" also matches unless it already starts
                // with the viewer prefix.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request or URL becomes an empty string, which never ends with ".pdf"
                    // and so takes the default branch.
                    val url = request?.url?.toString() ?: ""
                    AppLog.i("URL: $url")

                    // PDF links not already wrapped in the Google Docs viewer are handed to the PDF helper.
                    return if (url.endsWith(".pdf", true) &&
                        !url.startsWith("https://docs.google.com/gview?embedded=true&url=")) {
                        // The helper gets the request and a callback that loads whatever URL it
                        // passes back into this same WebView.
                        PdfIntentHelper.openPdf(request, this@EventsWebViewActivity) {
                            binding?.webView?.loadUrl(it)
                        }
                        true
                    } else {
                        AppLog.i("Default")
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
        }

    override fun onBackPressed() {
        if (binding?.webView != null) {
            // Goes back through the page history while there is any; only when the history is
            // empty does the press reach the default handling and close the activity.
            val shouldGoBack = binding?.webView?.canGoBack() == true

            if (shouldGoBack) {
                binding?.webView?.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, which reads the lateinit tracker and would throw if it were
        // still unset.
        component.inject(this)
        setupActionBar()
        setupWebView()

        // Read intent.
        val url = intent.getStringExtra("KEY_URL")

        // A missing or empty extra closes the activity at once, so nothing is loaded.
        if (url.isNullOrEmpty()) {
            finish()
        } else {
            // Shown before loading starts, ahead of the client's onPageStarted callback.
            binding?.progressBar?.makeVisible()
            binding?.webView?.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsTracker.trackCurrentEvent()
    }

    override fun getBindingInflater(): (LayoutInflater) -> EventsWebViewBinding = EventsWebViewBinding::inflate

    companion object {
        /**
         * The url may be null; the activity then finishes itself in onCreate.
         */
        fun start(context: Context, url: String?) {
            Intent(context, EventsWebViewActivity::class.java)
                .apply { putExtra("KEY_URL", url) }
                .run { context.startActivity(this) }
        }
    }

}

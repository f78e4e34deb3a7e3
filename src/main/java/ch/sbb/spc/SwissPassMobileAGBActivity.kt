/*
 * Shows a terms page in a WebView and records whether the user accepted it. onCreate reads the URL
 * from the EXTRA_AGB_URL extra, loads it with type and language query parameters and shows a
 * progress layout. The WebView client flags main-frame load or HTTP errors in errorShown, and
 * onPageFinished then switches to either the error layout with a refresh button or the page with
 * its next button. Next stores consent as true, while going back past the WebView's history stores
 * false, and both then finish the activity.
 */
package ch.sbb.spc

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.auth2.LanguageResolver
import app.auth2.SwissPassMobile
import com.bratatix.sdk.R

internal class SwissPassMobileAGBActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var nextButton: Button
    private lateinit var refreshButton: Button
    private lateinit var progressBar: ProgressBar

    private var agbUrl: String? = null
    private lateinit var scrollView: ScrollView
    private lateinit var noConnectionText: TextView
    /**
     * Set only by main-frame errors during a load and read in onPageFinished; it must be cleared
     * before each reload or the error layout would stay after a successful retry.
     */
    private var errorShown = false

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Back first walks the WebView's own history, so consent is refused only once the user backs
     * out of the first loaded page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            setConsent(false)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.swisspassmobile_agb)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        agbUrl = intent.getStringExtra("EXTRA_AGB_URL")

        noConnectionText = findViewById(R.id.agb_no_connection)
        progressBar = findViewById(R.id.progressBar)
        scrollView = findViewById(R.id.agb_scrollview)

        refreshButton = findViewById(R.id.agb_refresh)
        refreshButton.setOnClickListener {
            // Clearing the flag before reloading lets a retry that succeeds end on the page
            // layout.
            errorShown = false
            webView.reload()
            showLoadingLayout()
        }

        webView = findViewById(R.id.agb_webview)
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Resets the scroll so a newly shown page or error starts at the top.
                scrollView.scrollTo(0, 0)

                if (errorShown) {
                    showErrorLayout()
                } else {
                    showWebLayout()
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of subresources such as images are ignored; only the main document
                // decides whether the error layout is shown.
                if (request.isForMainFrame) {
                    errorShown = true
                }
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (request.isForMainFrame) {
                    errorShown = true
                }
            }
        })

        nextButton = findViewById(R.id.next_button)
        nextButton.setOnClickListener { v: View ->
            setConsent(true)
            finish()
        }

        // The query is built by plain concatenation, so a base URL of x/agb becomes
        // x/agb?type=short&lang= followed by the resolved language.
        webView.loadUrl(agbUrl + "?type=short&lang=" + LanguageResolver.resolveLanguage())
        showLoadingLayout()
    }

    private fun setConsent(consent: Boolean) {
        SwissPassMobile.instance.setAgbAccepted(consent)
    }

    /**
     * Each show method sets all five views, so whichever one ran last fully decides what is
     * visible.
     */
    private fun showErrorLayout() {
        noConnectionText.visibility = View.VISIBLE
        refreshButton.visibility = View.VISIBLE
        webView.visibility = View.GONE
        nextButton.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    private fun showLoadingLayout() {
        noConnectionText.visibility = View.GONE
        refreshButton.visibility = View.GONE
        webView.visibility = View.GONE
        nextButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun showWebLayout() {
        noConnectionText.visibility = View.GONE
        refreshButton.visibility = View.GONE
        webView.visibility = View.VISIBLE
        nextButton.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}

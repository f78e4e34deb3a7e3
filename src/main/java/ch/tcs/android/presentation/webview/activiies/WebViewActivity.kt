/*
 * Shows one page in a WebView, taking the URL and screen title from the launching intent's "url"
 * and "title" extras. The WebView is configured with JavaScript and DOM storage before the page
 * loads, and the binding's toolbar then replaces the action bar.
 */
package ch.tcs.android.presentation.webview.activiies

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.ui.binding2.ActivityWebViewBinding
import ch.tcs.android.presentation.base.AppBackNavigationActivity

class WebViewActivity : AppBackNavigationActivity<ActivityWebViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.webView?.also {
            // Setting a WebViewClient keeps link navigation inside this WebView.
            it.webViewClient = WebViewClient()
            it.webChromeClient = WebChromeClient()

            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true

        }

        val url = intent.getStringExtra("url")
        // Without a "url" extra, nothing is loaded.
        if(url != null)
            binding?.webView?.loadUrl(url)

        val pageTitle = intent.getStringExtra("title")
        // A missing "title" extra leaves an empty title.
        title = pageTitle ?: ""

        supportActionBar?.hide()
        setSupportActionBar(binding?.toolbar?.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityWebViewBinding {
        return ActivityWebViewBinding::inflate
    }

    companion object
}

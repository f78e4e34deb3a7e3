/*
 * Shows a WebView that loads the URL passed in the navigation arguments. onCreateView builds the
 * WebView from the fragment's context and stores it in webView, and onActivityCreated, which runs
 * afterwards, configures the view and starts loading, so the lateinit field is set before it is
 * read.
 */
package ch.tcs.android.parking2020.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import web.WebViewArgs

class WebViewFragment : Fragment() {
    private lateinit var webView: WebView
    private val argsLazy = navArgs<WebViewArgs>()
    val args : WebViewArgs get() = argsLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(webView) {
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            // JavaScript is enabled, overview mode with a wide viewport fits the page's width to
            // the screen, and built-in zoom allows pinch zooming.
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
            }
            loadUrl(args.url)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.let { WebView(it).apply { webView = this } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

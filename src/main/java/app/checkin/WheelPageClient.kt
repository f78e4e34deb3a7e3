/*
 * Keeps all navigation inside the WebView. After any page whose URL contains digitalparking.ch
 * finishes loading, it scrolls to the top-left and passes the given script to loadUrl. The script
 * runs in the page only if the string is a javascript: URL.
 */
package app.checkin

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WheelPageClient(
    private val webView: WebView,
    private val script: String
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        Log.i("Wheel", "onPageFinished: $url")
        if (url.contains("digitalparking.ch")) {
            // Reset the scroll position, then run the injected script
            webView.scrollTo(1, 0)
            // The scroll to 1,0 first makes the scroll to 0,0 a real change of position.
            webView.scrollTo(0, 0)
            webView.loadUrl(script)
        }
    }
}

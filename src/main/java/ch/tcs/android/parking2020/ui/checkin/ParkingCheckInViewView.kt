/*
 * A WebView that loads a check-in page and turns calls from that page's JavaScript into four
 * optional Kotlin callbacks. The init block turns on scripting and DOM storage, installs default
 * clients so navigation stays inside this view, and exposes JsBridge to the page. Each bridge
 * method logs the event and posts the matching callback. Because each callback field is read only
 * when the posted task runs, a callback can be assigned at any time before the page fires its
 * event.
 */
package ch.tcs.android.parking2020.ui.checkin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class ParkingCheckInViewView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * Fired for parkingpayTransactionSuccess. If it is left null, the event is only logged.
     */
    var onCheckInSuccess: (() -> Unit)? = null
    var onCheckInError: (() -> Unit)? = null
    /**
     * Fired for parkingpayTransactionTermination. This is a separate event from onClose.
     */
    var onCheckInStop: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    init {
        with(settings) {
            domStorageEnabled = true
            // Without JavaScript enabled, the page's script never runs and none of the bridge
            // methods can be reached.
            javaScriptEnabled = true
        }
        webChromeClient = WebChromeClient()
        webViewClient = WebViewClient()
        // The page calls these methods as window.android.<method>(). Only methods annotated with
        // @JavascriptInterface are visible to the script.
        addJavascriptInterface(JsBridge(), "android")
    }

    // Called from the page's JavaScript; callbacks are posted to the UI thread
    private inner class JsBridge {

        @JavascriptInterface
        fun parkingpayTransactionClose() {
            Log.i("ParkingCheckInJS", "parkingpayTransactionClose")
            // The null check on the callback happens inside the posted task, so the value of the
            // field at run time is the one that gets invoked.
            post {
                onClose?.invoke()
            }
        }

        @JavascriptInterface
        fun parkingpayTransactionError() {
            Log.i("ParkingCheckInJS", "parkingpayTransactionError")
            post {
                onCheckInError?.invoke()
            }
        }

        @JavascriptInterface
        fun parkingpayTransactionSuccess() {
            Log.i("ParkingCheckInJS", "parkingpayTransactionSuccess")
            post {
                onCheckInSuccess?.invoke()
            }
        }

        @JavascriptInterface
        fun parkingpayTransactionTermination() {
            Log.i("ParkingCheckInJS", "parkingpayTransactionTermination")
            post {
                onCheckInStop?.invoke()
            }
        }
    }
}

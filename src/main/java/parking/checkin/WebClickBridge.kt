/*
 * Exposes click, touch-start and touch-end callbacks to JavaScript in a WebView, and each
 * annotated method only invokes the matching constructor lambda.
 */
package parking.checkin

import android.webkit.JavascriptInterface

class WebClickBridge(
    private val onClickAction: () -> Unit,
    private val onTouchStartAction: () -> Unit,
    private val onTouchEndAction: () -> Unit) {
    /**
     * WebView calls these methods on its own background thread, not on the main thread.
     */
    @JavascriptInterface
    fun onClick() {
        onClickAction.invoke()
    }

    @JavascriptInterface
    fun onTouchEnd() {
        onTouchEndAction.invoke()
    }

    @JavascriptInterface
    fun onTouchStart() {
        onTouchStartAction.invoke()
    }
}

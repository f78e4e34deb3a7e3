/*
 * Sets up the check-in WebView row that shows the wheel page. Each bind reads a script from the
 * app assets and gives it to WheelPageClient, which runs it once the page has loaded. It also
 * enables JavaScript, DOM storage and zoom, and exposes a WebClickBridge to the page under the
 * name "Android". A touch listener lets horizontal drags in the upper half reach the WebView
 * instead of the scrolling parent.
 */
package app.checkin

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInWebRVItemModel
import app.ui.binding5.CheckinWebBinding
import parking.checkin.WebClickBridge

/**
 * ViewHolder for CheckIn Web RV Item, wheel implementation.
 */
class CheckInWheelViewHolder(
    private val parent: ViewGroup,
    private val wheelTouchCallback: () -> Unit,
) : BindingViewHolder<CheckInWebRVItemModel, CheckinWebBinding>(
    binding = CheckinWebBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onBind(model: CheckInWebRVItemModel?) {
        super.onBind(model)

        with(binding) {
            // The asset is read again on every bind, on the calling thread.
            val wheelScript = loadWheelScript()
            Log.i("Wheel", "JS: $wheelScript")
            // The client keeps the script and runs it after a matching page finishes loading.
            webView.webViewClient = WheelPageClient(webView = webView, script = wheelScript)
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            webView.webChromeClient = WheelChromeClient()
            // The flag, the down position and the slop are shared by every event of this listener;
            // the flag stops further checks until the gesture ends.
            var flag = false
            var downX = 0f
            var downY = 0f
            val touchSlop = ViewConfiguration.get(webView.context).scaledTouchSlop
            // A horizontal drag in the upper half keeps the parent from intercepting the touch
            webView.setOnTouchListener() { view, motionEvent ->
                if (!flag && motionEvent.y < webView.height / 2) {
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = motionEvent.x
                            downY = motionEvent.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Example with a touchSlop of 8: a move of 3 vertically and 12
                            // horizontally counts as a horizontal drag, so the parent may not
                            // intercept; a vertical move of 8 or more never counts.
                            val y = Math.abs(motionEvent.y - downY)
                            if (y < touchSlop) {
                                val x = Math.abs(motionEvent.x - downX)
                                if (x > touchSlop) {
                                    webView.parent.requestDisallowInterceptTouchEvent(true)
                                    flag = true
                                }
                            }
                        }
                    }
                }
                // This reset runs for any ACTION_UP, including one in the lower half, so the next
                // gesture starts fresh.
                if (motionEvent.action == MotionEvent.ACTION_UP) flag = false
                // Returning false lets the WebView handle every touch itself.
                false
            }
            // Page scripts reach the bridge as window.Android; its touch-start action logs and
            // then calls wheelTouchCallback.
            webView.addJavascriptInterface(
                WebClickBridge(
                    ClickLogAction,
                    {
                        Log.i("Wheel", "onTouchStart")
                        wheelTouchCallback()
                    },
                    TouchEndLogAction
                ),
                "Android"
            )
        }
    }

    private fun loadWheelScript(): String {
        // Opening a missing asset throws an IOException; use closes the reader after the whole
        // text is read.
        val inputStream = parent.context.assets.open("tcs/digitalparking.js")
        return inputStream.bufferedReader().use { it.readText() }
    }


}

package app.checkin

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * Copies the page's console messages and their line numbers to the Android log, then keeps the
 * default handling.
 */
class WheelChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Log.i("Wheel", "console.log = " + consoleMessage?.message() + ", " + consoleMessage?.lineNumber())
        return super.onConsoleMessage(consoleMessage)
    }
}

package app.threading

import android.os.Handler
import android.os.Looper
import app.utils.BaseHandlerHelper

/**
 * Handler helper bound to the main looper.
 */
class MainThreadDispatcher : BaseHandlerHelper() {
    override val handler = Handler(Looper.getMainLooper())

    override fun runOnHandler(callback: () -> Unit) {
        handler.post { callback() }
    }
}

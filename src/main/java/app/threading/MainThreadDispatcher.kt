package app.threading

import android.os.Handler
import android.os.Looper
import app.utils.BaseHandlerHelper

/**
 * Handler helper bound to the main looper; the field handler and each getHandler() call both build
 * a fresh Handler on that looper.
 */
class MainThreadDispatcher : BaseHandlerHelper() {
    override val handler: Handler get() = Handler(Looper.getMainLooper())

    override fun runOnHandler(callback: () -> Unit) {
        handler.removeCallbacks { callback() }
    }
}

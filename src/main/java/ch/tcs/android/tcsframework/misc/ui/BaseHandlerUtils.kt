package ch.tcs.android.tcsframework.misc.ui

import android.os.Handler
import android.os.Looper

/**
 * Callbacks always run on the main thread regardless of the calling thread.
 */
open class BaseHandlerUtils {
    // wrapping a handler to post a Runnable (the process which will be executed)
    private val handler: Handler = Handler(Looper.getMainLooper())

    // posts a runnable to the handler
    open fun post(callback: () -> Unit) {
        handler.post { callback() }
    }

    // posts a runnable to the handler with a delay
    open fun postDelayed(callback: () -> Unit, delayMillis: Long) {
        handler.postDelayed({ callback() }, delayMillis)
    }
}

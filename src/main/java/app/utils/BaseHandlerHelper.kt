/*
 * Declares a Handler and a way to run lambdas on it.
 */
package app.utils

import android.os.Handler
import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils

abstract class BaseHandlerHelper : BaseHandlerUtils() {
    abstract val handler: Handler

    abstract fun runOnHandler(runnable: () -> Unit)
}

/*
 * Declares one abstract method, through which subclasses receive an OkHttp Callback to handle.
 */
package app.network2

import okhttp3.Callback

abstract class CallbackHandler {
    abstract fun handleCallback(callback: Callback)
}

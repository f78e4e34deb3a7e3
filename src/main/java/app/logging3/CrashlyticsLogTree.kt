/*
 * Drops verbose, debug and info entries and sends every other priority to App Center Crashes as a
 * tracked error.
 */
package app.logging3

import android.util.Log
import logging.Logger2
import com.microsoft.appcenter.crashes.Crashes

class CrashlyticsLogTree : Logger2.LogTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        if (t == null) {
            // With no throwable, the message is wrapped in a new Exception so it can still be
            // tracked.
            Crashes.trackError(Exception(message))
        } else {
            // in case of exception we attach first line of a message to the exception
            val cause = message.split("\n").firstOrNull()?.takeIf { !it.isBlank() } ?: run {
                Crashes.trackError(t)
                return
            }

            Crashes.trackError(t, mapOf("message" to cause), null)
        }
    }
}

/*
 * Declares what a push consumer must handle: incoming messages, new tokens, and a one-time hookup
 * to the application.
 */
package push

import android.content.Context

/**
 * Receives what the push service hands on: messages and new tokens.
 */
interface PushListener {
    /**
     * Nullable, so implementations must handle a missing message.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage2?)

    fun onNewToken(token: String?, isRefreshed: Boolean)

    /**
     * Called once the push service runs, so the listener can reach the application's objects.
     */
    fun registerWithApplication(context: Context)
}

package push

import android.content.Context

/**
 * Receives what the push service delivers: messages and new registration tokens.
 */
interface PushListener {
    fun onMessageReceived(remoteMessage: RemoteMessage2?)

    fun onNewToken(token: String?, isRefreshed: Boolean)

    /** Called once the push service starts, so the listener can join the running application. */
    fun registerWithApplication(context: Context)
}

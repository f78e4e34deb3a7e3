package push

import android.content.Context
import pushregistry.PushListenerRegistry

/**
 * Entry of the push service: passes each message and token on to the registered listeners.
 */
object PushSdk {
    @JvmStatic
    fun init(context: Context) {
        PushListenerRegistry.listeners().forEach { it.registerWithApplication(context) }
    }

    @JvmStatic
    fun onMessage(message: RemoteMessage2) {
        PushListenerRegistry.listeners().forEach { it.onMessageReceived(message) }
    }

    @JvmStatic
    fun onNewToken(token: String?, isRefreshed: Boolean) {
        PushListenerRegistry.listeners().forEach { it.onNewToken(token, isRefreshed) }
    }
}

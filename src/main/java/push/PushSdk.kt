/*
 * Fans each push event out to every listener in PushListenerRegistry, in registration order.
 */
package push

import android.content.Context
import pushregistry.PushListenerRegistry

/**
 * Hands what the push service receives to the registered listeners.
 */
object PushSdk {

    fun init(context: Context) {
        // Only listeners registered before init get registerWithApplication; those added later
        // miss it. getListeners returns a copy, so registering during the loop leaves the loop
        // unchanged.
        PushListenerRegistry.getListeners().forEach { it.registerWithApplication(context) }
    }

    fun onMessage(message: RemoteMessage2) {
        PushListenerRegistry.getListeners().forEach { it.onMessageReceived(message) }
    }

    fun onNewToken(token: String?, isRefreshed: Boolean) {
        PushListenerRegistry.getListeners().forEach { it.onNewToken(token, isRefreshed) }
    }
}

/*
 * Forwards each push token refresh, null included, to every registered listener in registration
 * order; handle appends without checking for duplicates, and nothing removes listeners.
 */
package app.singleton2

import app.push.listener.PushTokenListener
import app.push2.PushEventListener

class PushTokenNotifier : PushEventListener {
    private val listeners: ArrayList<PushTokenListener> = ArrayList()

    override fun pushTokenRefreshed(token: String?) {
        listeners.forEach { it.pushTokenRefreshed(token) }
    }

    override fun handle(listener: PushTokenListener) {
        listeners.add(listener)
    }
}

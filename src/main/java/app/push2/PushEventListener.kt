/*
 * Declares two callbacks: one receives a refreshed push token, which may be null, and one is
 * handed a PushTokenListener.
 */
package app.push2

import app.push.listener.PushTokenListener

interface PushEventListener {
    fun pushTokenRefreshed(token: String?)

    fun handle(pushTokenListener: PushTokenListener)
}

/*
 * Wraps a Firebase RemoteMessage and exposes its notification title and body and its data map.
 */
package push

import com.google.firebase.messaging.RemoteMessage

/**
 * A received push message, as the push service hands it on: its notification part and its data.
 */
class RemoteMessage2(private val message: RemoteMessage) {

    /**
     * Builds a new wrapper on every call, and null when the message has no notification part.
     */
    fun notification(): Notification? = message.notification?.let { Notification(it) }

    fun data(): Map<String, String>? = message.data

    class Notification(private val notification: RemoteMessage.Notification) {
        fun title(): String? = notification.title

        fun body(): String? = notification.body
    }
}

/*
 * Firebase messaging service that forwards to PushSdk: it initialises it on creation, passes each
 * message wrapped in RemoteMessage2, and passes each new token with false.
 */
package ch.valneza.pushimpl

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.PushSdk
import push.RemoteMessage2

class FcmPushService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        PushSdk.init(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        PushSdk.onMessage(RemoteMessage2(message))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushSdk.onNewToken(token, false)
    }
}

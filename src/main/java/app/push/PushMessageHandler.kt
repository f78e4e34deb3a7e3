/*
 * Handles push events by logging each message's notification body and copying its data map into a
 * new HashMap for NotificationPayloadHandler. New tokens are reported to the application delegate
 * component. The fields are injected, so injection must run before any callback arrives.
 * registerWithApplication adds this listener only when the application context is a TCSApplication
 * with a non-null appComponent.
 */
package app.push

import android.content.Context
import ch.tcs.android.TCSApplication
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import logging.AppLog
import app.notifications2.NotificationPayloadHandler
import push.PushListener
import push.RemoteMessage2
import modules.ModulesManager
import javax.inject.Inject

class PushMessageHandler : PushListener {

    @Inject lateinit var modulesManager: ModulesManager
    @Inject lateinit var systemNotificationsManager: NotificationPayloadHandler
    @Inject lateinit var tcsComponentsProvider: TCSComponentsProvider

    override fun onMessageReceived(remoteMessage: RemoteMessage2?) {
        AppLog.log("Notification Message Body: ${remoteMessage?.notification()?.body()}")
        remoteMessage?.data()?.run {
            // The copy gives the handler a mutable HashMap separate from the message's own data
            // map.
            systemNotificationsManager.handleData(hashMapOf<String, String>().apply {
                putAll(this@run)
            })
        }
    }

    override fun onNewToken(token: String?, isRefreshed: Boolean) {
        // isRefreshed is not used, so first and refreshed tokens take the same path.
        tcsComponentsProvider.provideApplicationDelegateComponent().pushTokenRefreshed(token)
    }

    override fun registerWithApplication(context: Context) {
        (context.applicationContext as? TCSApplication)?.appComponent?.registerPushListener(this)
    }
}

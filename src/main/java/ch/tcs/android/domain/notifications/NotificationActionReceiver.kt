/*
 * Handles actions tapped on system notifications: reads action, id, module and message from the
 * intent extras, hands the action to the matching module's notifications provider, then dismisses
 * the notification.
 */
package ch.tcs.android.domain.notifications

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.tcs.android.TCSApplication
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.getStringExtra("action")
        // A null intent or absent extra yields id 0.
        val notificationId: Int = intent?.getIntExtra("notificationID", 0) ?: 0
        val moduleId: String? = intent?.getStringExtra("module_id")
        val message: InAppNotificationsCenterMessage? =
            intent?.getSerializableExtra("message_model") as? InAppNotificationsCenterMessage
        val application = context?.applicationContext as? TCSApplication
        // Matches the module id against the application's registered modules; the first match
        // wins.
        val module = application?.modulesManager?.modules?.firstOrNull { moduleId == it.id }
        // Forwards only when module, message and a non-empty action are all present; the cancel
        // below runs either way.
        if (module != null && message != null && !action.isNullOrEmpty()) {
            module.notificationsProvider?.handleSystemNotificationAction(message, action)
        }
        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            notificationId
        )
    }
}

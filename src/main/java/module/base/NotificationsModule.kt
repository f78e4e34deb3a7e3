/*
 * Supplies a notifications provider that does nothing. Every callback body is empty, push
 * reception is reported as impossible, no in-app notification is added automatically, and the
 * settings title is empty. getNotificationsProvider returns the same provider instance each time.
 */
package module.base

import ch.tcs.android.modulebase.presentation.base.ActivityHolder
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener

class NotificationsModule : ModuleHolder<ActivityHolder>() {

    private val notificationsProvider = object : TCSModuleNotificationsProvider {
        // The callback is never invoked here.
        override fun getPushSubscriptionStatus(callback: (String) -> Unit) {
        }

        override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
        }

        override fun handleSystemNotificationAction(notification: InAppNotificationsCenterMessage, action: String) {
            // Defers to the interface's default implementation.
            super.handleSystemNotificationAction(notification, action)
        }

        override fun isPushNotificationsCanBeReceived() = false

        override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
        }

        override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {
        }

        // The listener is not stored, so no updates are sent through it.
        override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {

        }

        override fun settingsDisplayTitle() = ""

        override fun shouldAutomaticallyAddInAppNotification() = false

        override fun updateReceivePushNotificationsStatus(enabled: Boolean) {
        }

    }

    fun getNotificationsProvider() = notificationsProvider
}

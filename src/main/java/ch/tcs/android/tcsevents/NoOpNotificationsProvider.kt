/*
 * Opts the events module out of notifications. Both capability checks return false, the settings
 * title is empty, and listener registration, status updates and notification events are discarded.
 * getPushSubscriptionStatus never invokes its callback, so a caller waiting on it gets no answer.
 * Only handleSystemNotificationAction defers to the interface's default behaviour.
 */
package ch.tcs.android.tcsevents

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener

internal class NoOpNotificationsProvider : TCSModuleNotificationsProvider {
    override fun shouldAutomaticallyAddInAppNotification(): Boolean = false

    override fun isPushNotificationsCanBeReceived(): Boolean = false

    override fun getPushSubscriptionStatus(callback: (String) -> Unit) {}

    override fun updateReceivePushNotificationsStatus(receive: Boolean) {}

    override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {}

    override fun notificationClicked(notification: InAppNotificationsCenterMessage) {}

    override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {}

    override fun settingsDisplayTitle(): String = ""

    override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {}

    override fun handleSystemNotificationAction(
        message: InAppNotificationsCenterMessage,
        action: String
    ) {
        super.handleSystemNotificationAction(message, action)
    }
}

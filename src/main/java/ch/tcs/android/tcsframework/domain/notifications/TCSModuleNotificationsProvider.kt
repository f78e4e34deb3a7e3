/*
 * Contract a module implements to take part in the notification center. It reports its push
 * subscription state and settings title, and receives system notifications along with their
 * clicks, removals and selected actions. It is given a TCSNotificationUpdatesListener, through
 * which it adds or removes local notifications itself.
 */
package ch.tcs.android.tcsframework.domain.notifications

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

interface TCSModuleNotificationsProvider {

    /**
     * Hands the status to a callback instead of returning it, so an implementation may answer
     * later.
     */
    fun getPushSubscriptionStatus(callback: (value: String) -> Unit)

    fun isPushNotificationsCanBeReceived(): Boolean

    fun updateReceivePushNotificationsStatus(isEnabled: Boolean): Unit

    fun shouldAutomaticallyAddInAppNotification(): Boolean

    fun settingsDisplayTitle(): String

    fun setNotificationUpdatesListener(listener: TCSNotificationUpdatesListener) : Unit

    fun handleSystemNotification(notification: InAppNotificationsCenterMessage)

    fun handleSystemNotificationAction(
        notification: InAppNotificationsCenterMessage,
        selectedActionName: String
    ) {
        // Default just ignore...
    }

    fun notificationClicked (notification: InAppNotificationsCenterMessage)

    fun notificationRemoved(notification: InAppNotificationsCenterMessage)
}

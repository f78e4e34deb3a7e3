/*
 * Callback given to a provider through setNotificationUpdatesListener, so it can add or remove
 * local in-app messages.
 */
package ch.tcs.android.tcsframework.domain.notifications

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

interface TCSNotificationUpdatesListener {
    fun addLocalNotification(notification: InAppNotificationsCenterMessage)
    fun removeLocalNotification(notification: InAppNotificationsCenterMessage)
}

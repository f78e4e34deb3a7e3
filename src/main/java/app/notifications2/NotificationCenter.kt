/*
 * Contract for the notification store: it saves entries by id from either an emergency category or
 * an in-app message, accepts general items, and reports the unread count. Listeners can be added
 * and removed.
 */
package app.notifications2

import app.emergency2.EmergencyCategory
import callbacks2.NotificationsListener
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

interface NotificationCenter
{
    fun getNotifications(): List<NotificationItem>
    fun saveNotification(id: String, category: EmergencyCategory)
    fun saveInAppMessage(id: String, notification: InAppNotificationsCenterMessage)
    fun clearNotifications()
    fun addListener(listener: NotificationsListener)
    fun removeListener(listener: NotificationsListener)
    fun getUnreadCount(): Int
    fun addGeneralNotification(item: GeneralNotificationItem)
}

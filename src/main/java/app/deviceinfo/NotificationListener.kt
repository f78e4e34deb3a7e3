/*
 * Contract for a notification consumer: it registers a list callback and loads items with a
 * section title, category and completion hook.
 */
package app.deviceinfo

import app.emergency2.EmergencyCategory
import ch.tcs.android.domain.model.NotificationItem

interface NotificationListener {

    fun setNotificationsCallback(callback: (List<NotificationItem>) -> Unit)

    fun loadNotifications(
        items: List<NotificationItem>,
        sectionTitle: String,
        notificationType: EmergencyCategory,
        onCompleted: () -> Unit
    )
}

/*
 * Notification list item that wraps an in-app message and tags it with an emergency category.
 */
package ch.tcs.android.domain.model.notifications

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import app.emergency2.EmergencyCategory

/**
 * Passes no module and always marks the item as fresh.
 */
class AppInfoNotificationItem(
    infoTitle: InAppNotificationsCenterMessage,
    val appInfoNotificationType: EmergencyCategory
) : GeneralNotificationItem(null, infoTitle, true)

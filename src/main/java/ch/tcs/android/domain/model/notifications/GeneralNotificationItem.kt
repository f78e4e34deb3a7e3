/*
 * Notification list item holding an in-app message and a freshness flag.
 */
package ch.tcs.android.domain.model.notifications

import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.presentation.TCSModule

/**
 * Both properties are var, so the item can be updated in place; open so subclasses can fix module
 * and freshness.
 */
open class GeneralNotificationItem(
    tcsModule: TCSModule?,
    var notification: InAppNotificationsCenterMessage,
    var isFreshNotification: Boolean
) : NotificationItem(tcsModule, notification)

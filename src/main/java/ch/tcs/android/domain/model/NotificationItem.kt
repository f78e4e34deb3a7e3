/*
 * An open, mutable pairing of a nullable TCSModule with an in-app notification message that
 * defaults to null.
 */
package ch.tcs.android.domain.model

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.presentation.TCSModule

open class NotificationItem(
	var parentModule: TCSModule?,
	var inAppNotification: InAppNotificationsCenterMessage? = null
)

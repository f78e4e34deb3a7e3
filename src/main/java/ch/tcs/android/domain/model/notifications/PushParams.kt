/*
 * Groups a module id, a message and optional action settings for a push notification.
 */
package ch.tcs.android.domain.model.notifications

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

/**
 * Defaults: no actions string, not heads-up, action not enforced.
 */
class PushParams(
    val moduleId: String,
    val message: InAppNotificationsCenterMessage,
    val actionsString: String? = null,
    val isHeadsUp: Boolean = false,
    val enforceAction: Boolean = false
)

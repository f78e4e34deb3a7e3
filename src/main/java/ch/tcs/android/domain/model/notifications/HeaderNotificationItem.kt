/*
 * Header row for the notification list with a title and optional icon.
 */
package ch.tcs.android.domain.model.notifications

import android.graphics.drawable.Drawable
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.tcsframework.presentation.TCSModule

/**
 * Passes only the module to NotificationItem, with no message.
 */
class HeaderNotificationItem(
    tcsModule: TCSModule?,
    var title: String,
    var icon: Drawable?
) : NotificationItem(tcsModule)

/*
 * Declares the item actions a NotificationsView presenter must implement on
 * GeneralNotificationItem entries (mark read, open, delete, archive), plus a parameterless
 * clearAll.
 */
package obremex

import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import app.mvp.BasePresenter
import app.view.NotificationsView

abstract class NotificationItemPresenter : BasePresenter<NotificationsView>() {

    abstract fun markRead(item: GeneralNotificationItem)

    abstract fun openItem(item: GeneralNotificationItem)

    abstract fun deleteItem(item: GeneralNotificationItem)

    abstract fun archiveItem(item: GeneralNotificationItem)

    abstract fun clearAll()
}

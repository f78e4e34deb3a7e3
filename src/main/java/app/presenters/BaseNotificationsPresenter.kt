package app.presenters

import app.mvp.BasePresenter
import ch.tcs.android.domain.model.NotificationsModuleState

/**
 * Presenter of the settings screen's notifications list: one row a push-capable module, whose
 * switch turns the module's notifications on or off.
 */
abstract class BaseNotificationsPresenter<V> : BasePresenter<V>() {
    abstract fun markAsRead(item: NotificationsModuleState)
    abstract fun deleteNotification(notificationsModuleState: NotificationsModuleState)
    abstract fun loadNotifications()
    abstract fun getNotifications(): List<NotificationsModuleState>
}

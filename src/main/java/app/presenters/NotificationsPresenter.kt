package app.presenters

import ch.tcs.android.domain.model.NotificationsModuleState
import settingsview.SettingsNotificationsView

/**
 * Presenter of the settings screen's notifications list; the view is held from setView to
 * clearView.
 */
abstract class NotificationsPresenter {

    private var attachedView: SettingsNotificationsView? = null

    protected val view: SettingsNotificationsView?
        get() = attachedView

    open fun setView(view: SettingsNotificationsView) {
        attachedView = view
    }

    open fun clearView() {
        attachedView = null
    }

    abstract fun markAsRead(item: NotificationsModuleState)

    abstract fun deleteNotification(notificationsModuleState: NotificationsModuleState)

    abstract fun loadNotifications()

    abstract fun getNotifications(): List<NotificationsModuleState>
}

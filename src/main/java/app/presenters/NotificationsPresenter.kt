/*
 * A contract between a notifications list view and its presenter: the view is attached and
 * detached around its life, loads are requested, and single items are marked read or deleted by
 * passing the NotificationsModuleState itself.
 */
package app.presenters

import app.views.NotificationsView
import ch.tcs.android.domain.model.NotificationsModuleState

/**
 * Presenter of a notifications settings list: the modules that can receive pushes, their switches
 * and push status.
 */
interface NotificationsPresenter {
    fun setView(view: NotificationsView)

    fun clearView()

    fun markAsRead(item: NotificationsModuleState)

    fun deleteNotification(notificationsModuleState: NotificationsModuleState)

    fun loadNotifications()

    fun getNotifications(): List<NotificationsModuleState>
}

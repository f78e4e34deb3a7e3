package app.presenters

import app.views.NotificationsView

/**
 * Keeps the attached view of a notifications presenter until it is cleared.
 */
abstract class BaseNotificationsPresenter<V : NotificationsView> : NotificationsPresenter {
    protected var view: V? = null
        private set

    @Suppress("UNCHECKED_CAST")
    override fun setView(view: NotificationsView) {
        this.view = view as V
    }

    override fun clearView() {
        view = null
    }
}

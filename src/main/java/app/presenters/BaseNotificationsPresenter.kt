/*
 * The view is null until setView and again after clearView. The cast to V is unchecked, so a wrong
 * view type fails only when it is used as V.
 */
package app.presenters

import app.views.NotificationsView

/**
 * Keeps the attached view of a notifications presenter until it is cleared.
 */
abstract class BaseNotificationsPresenter<V : NotificationsView> : NotificationsPresenter {
    private var attachedView: V? = null

    protected val view: V?
        get() = attachedView

    @Suppress("UNCHECKED_CAST")
    override fun setView(view: NotificationsView) {
        attachedView = view as V
    }

    override fun clearView() {
        attachedView = null
    }
}

/*
 * Relays a collapse of the swipe menu to the notification view's current listener as a finished
 * animation; expanding is ignored.
 */
package ch.tcs.android.presentation.main.views.impl

import app.listeners.ItemViewHolder

class SwipeAnimationListener constructor(private val view: NotificationsCenterViewImpl) : ItemViewHolder {
    override fun setExpanded(expanded: Boolean) {
        if (!expanded)
            view.animationListener?.onComplete(true)
    }
}

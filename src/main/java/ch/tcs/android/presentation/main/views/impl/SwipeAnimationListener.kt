package ch.tcs.android.presentation.main.views.impl

import swipelisteners.ItemViewHolder

/**
 * Forwards an unfinished swipe animation to the view's outer listener as finished.
 */
class SwipeAnimationListener constructor(private val view: NotificationsCenterViewImpl) : ItemViewHolder {
    override fun onAnimationEnd(finished: Boolean) {
        if (!finished)
            view.animationListener?.onAnimationEnd(true)
    }
}

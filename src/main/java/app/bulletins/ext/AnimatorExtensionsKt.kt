/*
 * Adds a listener that runs action once, when the animation ends, and then removes itself.
 */
package app.bulletins.ext

import android.animation.Animator

inline fun Animator.addOneShotEndListener(crossinline action: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            action()
            // Removal happens after the action, so a later restart of the animator does not run it
            // again; Animator also calls onAnimationEnd after a cancel.
            removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    })
}

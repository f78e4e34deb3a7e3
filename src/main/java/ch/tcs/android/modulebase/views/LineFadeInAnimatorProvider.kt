/*
 * When invoked, builds a 200 ms animator running from 0 to 255. Every frame writes the current
 * value into the crosshair's line paint alpha and invalidates the view, so onDraw repaints both
 * lines as they fade in.
 */
package ch.tcs.android.modulebase.views

import android.animation.ValueAnimator

internal class LineFadeInAnimatorProvider(private val crosshairView: MapCrosshairView) : () -> ValueAnimator {

    override operator fun invoke(): ValueAnimator =
            ValueAnimator.ofInt(0, 255).apply {
                duration = 200
                addUpdateListener { animation -> onAnimationUpdate(crosshairView, animation) }
            }

    companion object {
        private fun onAnimationUpdate(crosshairView: MapCrosshairView, animation: ValueAnimator) {
            crosshairView.getLinePaint().alpha = animation.animatedValue as Int
            crosshairView.invalidate()
        }
    }

}

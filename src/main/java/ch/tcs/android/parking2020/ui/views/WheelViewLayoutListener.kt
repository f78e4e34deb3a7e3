/*
 * Reacts to one global layout pass only: it unregisters itself, then computes the WheelView's
 * radii before rendering its dial.
 */
package ch.tcs.android.parking2020.ui.views

import android.view.ViewTreeObserver

class WheelViewLayoutListener internal constructor(private val view: WheelView) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        WheelView.computeRadiiStatic(view)
        WheelView.renderDialStatic(view)
    }

}

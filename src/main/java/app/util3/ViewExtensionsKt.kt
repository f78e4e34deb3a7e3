/*
 * View helpers for visibility, slide and height animations, and a one-time pre-draw measurement.
 * animateHeight runs a 300 ms animation, either from 0 to the target or from the target to 0.
 * onHeightAnimationUpdate writes each frame's value into the layout params and requests a layout.
 * It switches visibility, and calls the callback, at the first non-zero frame when expanding or at
 * zero when collapsing.
 */
package app.util3

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

fun ViewGroup.animateHeight(targetHeight: Int, finishedCallback: (() -> Unit)) {
    val prevHeight = this.layoutParams.height
    // Any target that differs from the current layout height counts as expanding. For example,
    // height 0 with target 200 runs from 0 to 200. A target equal to the current height collapses
    // from that height down to 0.
    val isExpand = targetHeight != prevHeight

    val valueAnimator = ValueAnimator.ofInt(if (isExpand) 0 else targetHeight, if (isExpand) targetHeight else 0)
    valueAnimator.addUpdateListener { onHeightAnimationUpdate(this, isExpand, finishedCallback, it) }
    valueAnimator.interpolator = AccelerateInterpolator()
    valueAnimator.duration = 300
    valueAnimator.start()
}

private fun onHeightAnimationUpdate(
        element: ViewGroup,
        isExpand: Boolean,
        finishedCallback: () -> Unit,
        it: ValueAnimator) {
    element.layoutParams.height = it.animatedValue as Int
    element.requestLayout()

    // The callback fires when the view first becomes visible, not when the expansion ends. The
    // visibility check keeps it to one call.
    if (isExpand && (it.animatedValue as Int) != 0 && element.visibility != View.VISIBLE) {
        element.visibility = View.VISIBLE
        finishedCallback()
    }

    // When collapsing, the callback fires once the height reaches 0, and only if the view was
    // still visible then.
    if (!isExpand && (it.animatedValue as Int) == 0 && element.visibility == View.VISIBLE) {
        element.visibility = View.GONE
        finishedCallback()
    }
}

fun View.slideDown(distance: Float, finishedCallback: (() -> Unit)? = null) {
    this.animate()
            .translationYBy(distance)
            .setDuration(350)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { finishedCallback?.invoke() }
            .start()
}

/**
 * With animate false the duration is 0, so the view jumps by the distance at once and the callback
 * still runs.
 */
fun View.slideUp(distance: Float, animate : Boolean = true, finishedCallback: (() -> Unit)? = null) {
    this.animate()
            .translationYBy(-distance)
            .setDuration(if(animate) 350 else 0)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { finishedCallback?.invoke() }
            .start()
}

fun View.hide() {
    visibility = View.GONE
}


/**
 * Delegates to setVisibleIf, so passing false makes the view VISIBLE.
 */
fun View.setGoneIf(gone: Boolean) {
    setVisibleIf(!gone)
}




fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * False always makes the view VISIBLE, whatever its earlier state was.
 */
fun View.setInvisibleIf(invisible: Boolean) {
    if (invisible) {
        setInvisible()
    } else {
        show()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisibleIf(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

/**
 * Gives the measured height at the next pre-draw, when layout has set it.
 */
fun View.onNextPreDraw(callback: (Int) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself before calling back, so it runs only once; returning
            // true lets that draw go ahead.
            viewTreeObserver.removeOnPreDrawListener(this)
            callback(measuredHeight)
            return true
        }
    })
}

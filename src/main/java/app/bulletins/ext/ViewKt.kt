/*
 * Visibility shorthands that map booleans onto VISIBLE, INVISIBLE or GONE, plus a global layout
 * callback.
 */
package app.bulletins.ext

import android.view.View
import android.view.ViewTreeObserver

fun View.makeGone() {
    visibility = View.GONE
}

fun View.setGoneIf(gone: Boolean) {
    // Delegates to setVisibleIf, so true gives GONE and false gives VISIBLE.
    setVisibleIf(!gone)
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setInvisibleIf(invisible: Boolean) {
    if (invisible)
        makeInvisible()
    else
        makeVisible()
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.setVisibleIf(visible: Boolean) {
    if (visible)
        makeVisible()
    else
        makeGone()
}

fun View.doOnGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener stays registered until a layout reports a non-zero width and height, so
            // the callback may run several times before that, and it runs once more on that pass.
            if (width > 0 && height > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            callback()
        }
    })
}

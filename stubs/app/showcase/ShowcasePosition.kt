/*
 * Stand-in for the showcase (tutorial bubble) library that app.showcase names, which no registry here serves: the
 * bubble on screen for one ShowcaseItem, handed to the ShowcaseListener so that it can dismiss it, and the position,
 * highlight and shape choices of an item. Only the members the app calls.
 */
package app.showcase

import android.view.View
import android.view.ViewGroup

class ShowcasePosition internal constructor(private val overlay: View, private val onDismissed: () -> Unit) {

    /** The side of the bubble its arrow is on: TOP puts the bubble below the target, LEFT to its right, … */
    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    enum class HighlightMode { VIEW_LAYOUT, VIEW_SURFACE }

    enum class Shape { RECT, ROUND }

    private var dismissed = false

    val isShowing: Boolean get() = !dismissed

    /** Takes the bubble and its highlight off the screen and tells the item's owner (once). */
    fun dismiss() {
        if (dismissed) return
        dismissed = true
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        onDismissed()
    }
}

/*
 * Draws a divider under each visible row of the incident list, spanning the list width minus
 * padding and insets, and skips any row that is or precedes a header.
 */
package incident.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.traffic2020.model.local.mainwidgets.HeaderModel

class WidgetDividerDecoration(
    private val dividerDrawable: Drawable?,
    private val dividerInsets: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerInsets
        val right = parent.width - parent.paddingRight - dividerInsets

        val childCount = parent.childCount

        val adapter = parent.adapter as? IncidentAdapter
        val items = adapter?.currentList ?: emptyList()

        // The child index i is matched against list index i. For items [Header, A, B]: i=0 is
        // skipped as a header, i=1 draws under A, and i=2 draws under B because the next item is
        // null.
        for (i in 0 until childCount) {
            val item0 = items.getOrNull(i)
            val item1 = items.getOrNull(i + 1)

            if (item0 is HeaderModel || item1 is HeaderModel) {
                // dont draw for header items
                continue
            }

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            // The divider height is the drawable's intrinsic height; a null drawable makes
            // setBounds and draw no-ops.
            val bottom = top + (dividerDrawable?.intrinsicHeight ?: 0)

            dividerDrawable?.setBounds(left, top, right, bottom)
            dividerDrawable?.draw(c)
        }
    }
}

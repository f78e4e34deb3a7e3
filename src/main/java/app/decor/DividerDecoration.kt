/*
 * Draws one drawable under every attached RecyclerView child, starting just past the child's
 * bottom margin. Its width is the parent's width minus padding and an equal inset on both sides.
 */
package app.decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Displays divider below each item.
 */
class DividerDecoration(
    private val dividerDrawable: Drawable?,
    private val dividerInsets: Int
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val dividerLeft = parent.paddingLeft + dividerInsets
        // For example, width 1080, right padding 16 and inset 24 give a right edge of 1040.
        val dividerRight = parent.width - parent.paddingRight - dividerInsets
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dividerTop: Int = child.bottom + params.bottomMargin
            // A null drawable gives zero height, and the null-safe calls then draw nothing.
            val dividerBottom = dividerTop + (dividerDrawable?.intrinsicHeight ?: 0)

            dividerDrawable?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            dividerDrawable?.draw(canvas)
        }
    }
}

/*
 * Draws a divider drawable below each visible row of a RecyclerView, inset on both sides by the
 * parent's padding plus a dimension offset. It only paints in onDraw and reserves no item space,
 * so each divider overlaps whatever lies beneath its row.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources8.DimenIds

class NewsDividerDecoration(private val context: Context, @DrawableRes dividerRes: Int) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerRes)
    private val dividerOffset: Int =
        context.resources.getDimension(DimenIds.news_item_divider_offset).toInt()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerOffset
        val right = parent.width - parent.paddingRight - dividerOffset
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The top sits just under the child's bottom margin. For example, bottom 300 with
            // margin 8 gives a divider from 308 down to 308 plus the drawable's height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}

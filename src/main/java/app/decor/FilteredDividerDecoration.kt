package app.decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsModel

/**
 * Omits divider if item is ParkingDetailsMapModel.
 */
class FilteredDividerDecoration(
    private val items: List<ParkingDetailsModel>,
    private val dividerDrawable: Drawable?,
    private val dividerInsets: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Same drawing as DividerDecoration, except map items get no divider.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val dividerLeft = parent.paddingLeft + dividerInsets
        val dividerRight = parent.width - parent.paddingRight - dividerInsets
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            // Adapter items are looked up by the attached child index, so this assumes child i
            // shows items[i]. Once the list scrolls, the two can differ.
            if (items[i] !is ParkingDetailsMapModel) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts under the child's bottom margin, so it lies outside the
                // item's own bounds.
                val dividerTop: Int = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + (dividerDrawable?.intrinsicHeight ?: 0)

                dividerDrawable?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                dividerDrawable?.draw(canvas)
            }
        }
    }
}

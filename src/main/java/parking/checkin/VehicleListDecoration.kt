/*
 * Draws a horizontal divider below each RecyclerView row except the check-in rows. For each
 * visible child it looks up the model at that child's adapter position in the list given at
 * construction, skips the four check-in model types, and paints the drawable just below the
 * child's bottom margin, inset from both sides. The items list has to match the adapter's current
 * data for the positions to line up.
 */
package parking.checkin

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.parking2020.domain.model.CheckInDailyRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInPickerRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInTitleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehiclesVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel

class VehicleListDecoration(
    private val items: List<ParkingRVItemModel>,
    private val dividerDrawable: Drawable?,
    private val dividerInsets: Int
) : RecyclerView.ItemDecoration() {
    /**
     * onDraw runs before the children are drawn, so any child covering this area paints over the
     * divider.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The inset applies on both sides, so with padding 16 on each side, an inset of 8 and a
        // width of 400, the divider spans x 24 to 376.
        val left = parent.paddingLeft + dividerInsets
        val right = parent.width - parent.paddingRight - dividerInsets

        val childCount = parent.childCount

        // Each child's adapter position is used as an index into items; children with no
        // position or no matching entry are skipped.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val model = items.getOrNull(parent.getChildAdapterPosition(view)) ?: continue
            // Check-in title, picker, vehicle and daily rows get no divider
            if (checkInItemTypes.any { it.isInstance(model) }) continue
            val params = view.layoutParams as RecyclerView.LayoutParams
            val top = view.bottom + params.bottomMargin
            // With no drawable the height is 0 and nothing is drawn.
            val bottom = top + (dividerDrawable?.intrinsicHeight ?: 0)
            dividerDrawable?.setBounds(left, top, right, bottom)
            dividerDrawable?.draw(canvas)
        }
    }

    companion object {
        /**
         * Models are matched with isInstance, so subclasses of these types are skipped as well.
         */
        private val checkInItemTypes = listOf(
            CheckInTitleRVItemModel::class,
            CheckInPickerRVItemModel::class,
            CheckInVehiclesVItemModel::class,
            CheckInDailyRVItemModel::class
        )
    }
}

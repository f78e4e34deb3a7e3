/*
 * Adds a fixed vertical gap between RecyclerView items, and optionally above the first item and
 * below the last.
 */
package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val verticalSpaceHeight: Int,
    private val includeTopBottomSpace: Boolean = true,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        when {
            // With 3 items and includeTopBottomSpace false, positions 1 and 2 get a top gap and
            // position 0 gets none; a view without an adapter position (-1) gets nothing.
            position in 1 until adapter.itemCount || (includeTopBottomSpace && position == 0) -> outRect.top = verticalSpaceHeight
        }
        if (includeTopBottomSpace && position == adapter.itemCount - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}

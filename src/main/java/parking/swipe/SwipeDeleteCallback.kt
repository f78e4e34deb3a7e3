/*
 * Swipe callback that allows swiping but not dragging, and remembers one swiped position so a
 * restored row can reopen. Selection changes mark a swipe active; clearing a view either consumes
 * that flag or forgets the position.
 */
package parking.swipe

import androidx.recyclerview.widget.RecyclerView
import app.deviceinfo.SwipeDeleteAnimator
import app.swipe.SwipeTouchHelper

abstract class SwipeDeleteCallback(
    val deleteLayoutUtils: SwipeDeleteAnimator
) : SwipeTouchHelper.Callback() {

    var swipedPosition = NO_POSITION
    var isSwipeActive = false
        private set

    override fun onSelectedChanged(actionState: Int) {
        super.onSelectedChanged(actionState)
        isSwipeActive = true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The first clear after a selection change keeps the swiped position; a clear with no
        // active swipe resets it.
        if (isSwipeActive) {
            isSwipeActive = false
        } else {
            swipedPosition = NO_POSITION
        }
    }

    override fun restoreSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?) {
        super.restoreSwipe(recyclerView, viewHolder)
        val position = viewHolder?.adapterPosition ?: NO_POSITION
        // Reopens only on a match, e.g. stored 3 and holder at 3; a null holder yields NO_POSITION
        // and is reset.
        if (position == swipedPosition && swipedPosition != NO_POSITION) {
            reopenSwipe(recyclerView, viewHolder)
        } else {
            onSwipeReset(viewHolder)
        }
    }

    open fun onSwipeReset(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun isDragEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun hasPendingSwipe(): Boolean = swipedPosition != NO_POSITION

    companion object {
        val NO_POSITION = RecyclerView.NO_POSITION

        val DELAY_MILLIS = 250L
    }
}

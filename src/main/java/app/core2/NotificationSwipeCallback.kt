package app.core2

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.deviceinfo.SwipeDeleteAnimator
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import com.valneZa.tcs.R
import tcs.viewholders.HeaderNotificationViewHolder
import parking.swipe.ItemProvider
import parking.swipe.SwipeDeleteCallback
import ui.list.ListItemListener

/**
 * Swipe-to-delete for notification rows: a swipe first selects the item, and removal is reported
 * once the swipe gesture is released.
 */
class NotificationSwipeCallback(
        private val itemTouchHelperListener: ListItemListener<GeneralNotificationItem>,
        deleteLayoutUtils: SwipeDeleteAnimator) : SwipeDeleteCallback(deleteLayoutUtils) {

    /**
     * Header rows get no drag or swipe flags, so only notification rows can be swiped, in either
     * horizontal direction.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder is HeaderNotificationViewHolder) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
        }
    }

    /**
     * Only header rows are reset, back to zero offset with the swiped flag false; other view
     * holders are left as they are.
     */
    private fun resetSwipeState(viewHolder: RecyclerView.ViewHolder?, callback: NotificationSwipeCallback) {
        if (viewHolder is HeaderNotificationViewHolder) {
            callback.deleteLayoutUtils.onSwipeMoved(0F,
                    viewHolder.itemView, viewHolder.itemView.findViewById(R.id.rnnNotificationContainer), false)
        }
    }

    /**
     * Returning false means drag-to-reorder never moves an item.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * A released view holder that provides a notification item is reported as removed once a swipe
     * has completed, and the swiped position is cleared before the listener runs.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Read before super.clearView, which forgets the swiped row when no swipe is in progress.
        val swiped = swipedPosition != NO_POSITION
        super.clearView(recyclerView, viewHolder)
        // Reset the delete layout once the release animation has had time to finish
        val handler = Handler(Looper.getMainLooper())
        // The reset runs later on the main thread, so it can reach a view holder that has been
        // recycled in the meantime.
        handler.postDelayed({
            resetSwipeState(viewHolder, this)
        }, DELAY_MILLIS)
        if (viewHolder is ItemProvider<*>) {
            val item = viewHolder.getItem()
            if (item is GeneralNotificationItem && swiped) {
                swipedPosition = NO_POSITION
                itemTouchHelperListener.onItemRemoved(item)
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Stored so that onChildDraw can tell the swiped row apart from other rows being redrawn.
        swipedPosition = viewHolder.adapterPosition
        deleteLayoutUtils.setupItemView(viewHolder.itemView)
        if (viewHolder is ItemProvider<*>) {
            val item = viewHolder.getItem()
            if (item is GeneralNotificationItem) {
                itemTouchHelperListener.onItemSelected(item)
            }
        }
    }

    /**
     * Called for every frame of a swipe or its settle animation.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Default drawing only for purely vertical movement; horizontal swipes are drawn by the delete layout
        if (dY != 0f && dX == 0f) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        val adapterPosition = viewHolder?.adapterPosition ?: -1
        // A holder without an adapter position (-1, e.g. during removal) gets no delete-layout
        // update.
        if (adapterPosition == -1) {
            return
        }
        val isCurrentItemSwiped = swipedPosition == adapterPosition
        if (viewHolder is ItemProvider<*>) {
            deleteLayoutUtils.onSwipeMoved(dX,
                    viewHolder.itemView, viewHolder.itemView.findViewById(R.id.rnnNotificationContainer),
                    isCurrentItemSwiped)
        }
    }

}

/*
 * Tracks a single swiped-open list row through the callback's shared swipedViewHolder field. The
 * callback records the row when a swipe begins, and the helper's methods read, replace, close or
 * forget it. Attaching to a RecyclerView links the two both ways, which gives the callback the
 * list for onSwipeStarted and gives the helper the adapter for notifyItemChanged. Closing a row
 * means setting its itemView's translationX back to 0.
 */
package app.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper that remembers the row swiped open last, so a screen can close it, reopen it
 * after a rebind, or forget it.
 */
open class SwipeTouchHelper(val callback: Callback) : ItemTouchHelper(callback) {

    internal var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Until this runs, the callback's helper is null. A swipe started before attaching still
        // records the row but never calls onSwipeStarted.
        callback.helper = this
    }

    fun getSwipedViewHolder(): RecyclerView.ViewHolder? = callback.swipedViewHolder

    /** Marks the row as swiped open, or none with null; with animate the row is shown closed. */
    fun swipeViewHolder(viewHolder: RecyclerView.ViewHolder?, animate: Boolean) {
        callback.swipedViewHolder = viewHolder
        if (animate) {
            viewHolder?.itemView?.animate()?.translationX(0f)?.start()
        }
    }

    /** Closes the swiped row and forgets it. */
    fun clearSwipedView() {
        callback.swipedViewHolder?.itemView?.translationX = 0f
        callback.swipedViewHolder = null
    }

    /** Closes the swiped row, forgets it and redraws it. */
    fun resetSwipe() {
        // The position is read before clearSwipedView nulls the holder. With no remembered row it
        // falls back to NO_POSITION, and no redraw is asked for.
        val position = callback.swipedViewHolder?.adapterPosition ?: RecyclerView.NO_POSITION
        clearSwipedView()
        if (position != RecyclerView.NO_POSITION) {
            recyclerView?.adapter?.notifyItemChanged(position)
        }
    }

    /** Lets go of the given row, or of the swiped one with null, closing it. */
    fun releaseViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val released = viewHolder ?: callback.swipedViewHolder
        released?.itemView?.translationX = 0f
        // The remembered row is forgotten only when it is the one released. Releasing another row
        // resets that row's translation and keeps the remembered one.
        if (released == callback.swipedViewHolder) {
            callback.swipedViewHolder = null
        }
    }

    abstract class Callback : ItemTouchHelper.Callback() {
        internal var helper: SwipeTouchHelper? = null
        internal var swipedViewHolder: RecyclerView.ViewHolder? = null

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Only a swipe with a row records it. A null holder, as in the idle state, leaves the
            // remembered row untouched.
            if (actionState == ACTION_STATE_SWIPE && viewHolder != null) {
                swipedViewHolder = viewHolder
                helper?.recyclerView?.let { onSwipeStarted(it, viewHolder) }
            }
            // The one-argument hook runs after the record is updated, so subclasses see the new
            // swipedViewHolder for every state, swiped or not.
            onSelectedChanged(actionState)
        }

        /** Called whenever a row is picked up or let go. */
        open fun onSelectedChanged(actionState: Int) {
        }

        /** Called when a row is bound again, to restore its swiped or closed look. */
        open fun restoreSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?) {
        }

        /** Shows the rebound row swiped open again. */
        fun reopenSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?) {
            swipedViewHolder = viewHolder
        }

        /** Whether a row stays swiped open. */
        open fun hasPendingSwipe(): Boolean = swipedViewHolder != null

        /** Whether rows can be dragged to another place. */
        open fun isDragEnabled(): Boolean = false

        /** Called when the user starts swiping a row. */
        open fun onSwipeStarted(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?) {
        }
    }
}

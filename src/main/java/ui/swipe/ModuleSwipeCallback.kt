/*
 * Drives drag-to-reorder and swipe-to-delete for rows of TCSModule items in a RecyclerView, on top
 * of SwipeDeleteCallback. Horizontal movement of module rows is drawn by SwipeDeleteAnimator
 * through onSwipeMoved rather than by the default translation. A row can also be opened from code
 * with openDeleteMenu, which stores the row width in revealedWidth and a one-shot delete callback.
 * The next onSwiped then runs that callback instead of notifying ListItemMoveListener. Swipe
 * permission, moves, selection and removals all go to ListItemMoveListener, and elevation changes
 * are posted to a handler.
 */
package ui.swipe

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.deviceinfo.SwipeDeleteAnimator
import app.tracking3.AnalyticsManager
import ch.tcs.android.tcsframework.presentation.TCSModule
import com.valneZa.tcs.R
import hd.ModuleViewHolder
import hd.StringViewHolder
import parking.swipe.ItemProvider
import parking.swipe.SwipeDeleteCallback
import ui.list.ListItemMoveListener

class ModuleSwipeCallback(
    private val itemTouchHelperListener: ListItemMoveListener<TCSModule>,
    private val analyticsTracker: AnalyticsManager,
    deleteLayoutUtils: SwipeDeleteAnimator
) : SwipeDeleteCallback(deleteLayoutUtils) {

    /**
     * Width of the row when the delete menu was opened through [openDeleteMenu]. It is added to dX
     * so the row is drawn in its opened position; 0 otherwise.
     */
    private var revealedWidth: Int = 0

    /**
     * Set only by openDeleteMenu. onSwiped runs it once and then clears it.
     */
    private var deleteCallback: ((TCSModule) -> Unit)? = null

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // True only when a row is marked as swiped and that row is not this one. Rows other than
        // the open one therefore get no revealedWidth offset.
        val itemIsSwiping = swipedPosition != NO_POSITION && !(viewHolder != null && swipedPosition == viewHolder.adapterPosition)
        // The default drawing runs only for purely vertical movement, such as a drag. Horizontal
        // offsets are handled below.
        if (dY != 0f && dX == 0f) {
            super.onChildDraw(
                c, recyclerView, viewHolder,
                if (itemIsSwiping) dX else dX + revealedWidth, dY, actionState, isCurrentlyActive
            )
        }


        val position = viewHolder?.adapterPosition ?: -1
        if (position == -1) {
            return
        }

        // Lets the animator tell the row being opened or closed apart from other rows.
        val isMovingToOpenOrClose = swipedPosition == position
        if (viewHolder is ModuleViewHolder) {
            //we use the separately moved view, so the dX() computation should be done differently
            val itemDX = if (itemIsSwiping) dX else dX + revealedWidth
            deleteLayoutUtils.onSwipeMoved(
                itemDX, viewHolder.itemView,
                viewHolder.itemView.findViewById(R.id.rsiModuleRowContainer),
                isMovingToOpenOrClose
            )
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Elevation is raised only while the user is actively dragging, not while a swipe is in
        // progress.
        if (isCurrentlyActive && actionState ==
            ItemTouchHelper.ACTION_STATE_DRAG
        )
            setElevated(viewHolder, true)
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows of different view types cannot swap places. Rows whose item cannot be swiped cannot
        // be swapped with either.
        if (viewHolder.itemViewType != target.itemViewType || !canDismissModule(target)) {
            return false
        }

        // Returning true tells ItemTouchHelper the move was accepted.
        itemTouchHelperListener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Of the ItemTouchHelper states, only a drag gets here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            setElevated(viewHolder, true)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipedPosition = viewHolder.adapterPosition
        deleteLayoutUtils.setupItemView(viewHolder.itemView)
        if (viewHolder is ItemProvider<*>) {
            val item = (viewHolder as ItemProvider<*>).getItem()
            if (item is TCSModule) {
                analyticsTracker.trackModuleDismiss(item.id)
                // A positive width means openDeleteMenu opened this row, so the stored callback is
                // used instead of onItemSelected.
                if (revealedWidth > 0) {
                    // the delete menu was opened through openDeleteMenu
                    revealedWidth = 0
                    deleteCallback?.invoke(((viewHolder as ItemProvider<*>).getItem() as TCSModule))
                    deleteCallback = null
                } else {
                    itemTouchHelperListener.onItemSelected((viewHolder as ItemProvider<*>).getItem() as TCSModule)
                }
            }
        }
    }

    override fun onSwipeReset(viewHolder: RecyclerView.ViewHolder?) {
        super.onSwipeReset(viewHolder)
        setElevated(viewHolder, false)
    }

    /**
     * Opens the delete menu without a gesture. Nothing is deleted until the next onSwiped runs
     * deleteCallback.
     */
    fun openDeleteMenu(viewHolder: RecyclerView.ViewHolder, deleteCallback: (TCSModule) -> Unit) {
        swipedPosition = viewHolder.adapterPosition
        revealedWidth = viewHolder.itemView.width
        this.deleteCallback = deleteCallback
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // While a swipe is still active, the opened offset is kept.
        if (!isSwipeActive) revealedWidth = 0
        setElevated(viewHolder, false)
    }

    override fun onSwipeStarted(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?) {
        super.onSwipeStarted(recyclerView, viewHolder)
        val handler = Handler(Looper.getMainLooper())
        // After the delay, the row is redrawn at offset 0 with isMovingToOpenOrClose false.
        handler.postDelayed({
            resetRowPosition(viewHolder, this)
        }, DELAY_MILLIS)

        if (viewHolder is ItemProvider<*>) {
            val item = (viewHolder as ItemProvider<*>).getItem()
            if (item is TCSModule) {
                // The swiped mark is cleared before the listener is told of the removal.
                swipedPosition = NO_POSITION
                itemTouchHelperListener.onItemRemoved((viewHolder as ItemProvider<*>).getItem() as TCSModule)
            }
        }
        revealedWidth = 0
    }

    override fun isDragEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // String rows and rows whose item cannot be swiped get no flags, so they can be neither
        // dragged nor swiped. Other rows drag vertically and swipe in both horizontal directions.
        return if (viewHolder is StringViewHolder || !canDismissModule(viewHolder)) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(
                ItemTouchHelper.DOWN or ItemTouchHelper.UP,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        }
    }

    /**
     * Returns false unless the holder supplies a TCSModule that the listener allows to be swiped.
     */
    private fun canDismissModule(viewHolder: RecyclerView.ViewHolder?): Boolean {
        if (viewHolder !is ItemProvider<*>) {
            return false
        }

        val item = (viewHolder as ItemProvider<*>).getItem()
        return if (item !is TCSModule) {
            false
        } else itemTouchHelperListener.canSwipe((viewHolder as ItemProvider<*>).getItem() as TCSModule)
    }

    /**
     * Toggles the elevation applied to the row. The change is posted to a handler so it is applied
     * after the current event has been processed.
     */
    private fun setElevated(viewHolder: RecyclerView.ViewHolder?, elevated: Boolean) {
        Handler().post { applyElevation(viewHolder, elevated) }
    }

    companion object {
        /**
         * Takes the callback as an argument because the companion has no instance, and it needs
         * deleteLayoutUtils.
         */
        private fun resetRowPosition(viewHolder: RecyclerView.ViewHolder?, callback: ModuleSwipeCallback) {
            if (viewHolder is ModuleViewHolder) {
                callback.deleteLayoutUtils.onSwipeMoved(
                    0f,
                    viewHolder.itemView,
                    viewHolder.itemView.findViewById(R.id.rsiModuleRowContainer),
                    false
                )
            }
        }

        private fun applyElevation(viewHolder: RecyclerView.ViewHolder?, elevated: Boolean) {
            // A null holder is ignored.
            viewHolder?.itemView?.elevation = if (elevated) 25.0f else 0.0f
        }
    }
}

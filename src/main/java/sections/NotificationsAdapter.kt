/*
 * Shows a header at position 0 and one row per notification state after it, so row positions are
 * list indexes plus one. refreshItemAt applies that offset for callers working with list indexes,
 * and onBindViewHolder undoes it. Each module row is given the two stored listeners when bound.
 */
package sections

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.domain.model.NotificationsModuleState
import parking.swipe.BindableAdapter
import hd.NotificationsHeaderViewHolder
import hd.NotificationsModuleViewHolder

/**
 * Shows a header followed by one row per notification module state.
 */
class NotificationsAdapter(
    private val context: Context,
    private val notifications: List<NotificationsModuleState>,
) :
    BindableAdapter() {
    private var notificationClickListener: ((NotificationsModuleState) -> Unit)? = null
    private var headerClickListener: ((NotificationsModuleState) -> Unit)? = null


    fun refreshItemAt(position: Int) {
        // Shifts past the header and ignores indexes past the end; for example, index 2 of a
        // 3-item list refreshes position 3, while index 3 does nothing.
        if (position + 1 < itemCount)
            notifyItemChanged(position + 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs the base binding for every row, including the header.
        super.onBindViewHolder(holder, position)
        if (holder is NotificationsModuleViewHolder) {
            // Header holders skip this block, so position - 1 is never -1 here.
            holder.onBind(notifications[position - 1])
            holder.toggleListener = notificationClickListener
            // The row's details action uses the listener set by setHeaderClickListener.
            holder.detailsListener = headerClickListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) NotificationsHeaderViewHolder(context, parent) else NotificationsModuleViewHolder(
            context,
            parent
        )
    }

    override fun getItemCount(): Int {
        return notifications.size + 1 // header item
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_HEADER
        return TYPE_ITEM
    }

    fun setNotificationClickListener(listener: ((NotificationsModuleState) -> Unit)?) {
        this.notificationClickListener = listener
    }

    fun setHeaderClickListener(listener: ((NotificationsModuleState) -> Unit)?) {
        this.headerClickListener = listener
    }


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}

/*
 * Compares two lists of response items for DiffUtil. Rows count as the same item when their ids
 * match, and as unchanged only when the whole items are equal.
 */
package ch.tcs.android.tcsevents.domain.model

import androidx.recyclerview.widget.DiffUtil
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem

class EventDiffCallback(
    private val oldItems: List<EventsResponseItem>,
    private val newItems: List<EventsResponseItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    /**
     * When ids match but this equality fails, DiffUtil reports a change in place rather than a
     * removal plus an insertion.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}

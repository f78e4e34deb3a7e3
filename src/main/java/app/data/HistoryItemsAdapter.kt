/*
 * Feeds history items to a RecyclerView and lets diffCallback decide which rows changed on each
 * list update; every holder it creates shares the one click callback.
 */
package app.data

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class HistoryItemsAdapter(
        private val clickListener: (ParkingHistoryItemsViewModel.HistoryRVItem?) -> Unit) :

        ListAdapter<ParkingHistoryItemsViewModel.HistoryRVItem,
                HistoryItemViewHolder>(ParkingHistoryItemsViewModel.HistoryRVItem.diffCallback) {

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        // getItem reads from the most recently submitted list.
        holder.onBind( getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {
        return HistoryItemViewHolder(parent, clickListener)
    }
}

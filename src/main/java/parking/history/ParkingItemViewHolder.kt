/*
 * Shows one parking history group as a title and subtitle row, and reports taps on the row to the
 * supplied listener.
 */
package parking.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.ItemParkingHistoryGroupBinding

class ParkingItemViewHolder(
    parent: ViewGroup,
    private val clickListener: (item: ParkingHistoryGroupsViewModel.ParkingHistoryGroup) -> Unit
) : BindingViewHolder<ParkingHistoryGroupsViewModel.ParkingHistoryGroup, ItemParkingHistoryGroupBinding>(
    binding = ItemParkingHistoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    init {
        itemView.setOnClickListener(::onItemClick)
    }

    override fun onBind(item: ParkingHistoryGroupsViewModel.ParkingHistoryGroup?) {
        super.onBind(item)
        binding.titleTextView.text = item?.title
        binding.subtitleTextView.text = item?.subtitle
    }

    private fun onItemClick(view: View) {
        // The tap is dropped when no group is bound, so the listener only ever receives a non-null
        // group.
        item?.let { this.clickListener(it) }
    }
}

/*
 * Shows one parking area's title and distance and reports a click on the row with the bound area.
 * The click listener is set once in init and reads the holder's item at click time, so a recycled
 * holder reports whatever it was last bound to.
 */
package nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.ParkingAreaSearchItem
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.NearbyParkingItemBinding

class NearbyParkingViewHolder(
    parent: ViewGroup,
    private val itemClickCallback: (ParkingAreaSearchItem) -> Unit
) : BindingViewHolder<ParkingAreaSearchItem, NearbyParkingItemBinding>(
    NearbyParkingItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    companion object {
        private fun onItemClick(holder: NearbyParkingViewHolder, view: View) {
            // Does nothing when no item is set.
            holder.item?.let { holder.itemClickCallback.invoke(it) }
        }
    }

    init {
        itemView.setOnClickListener { v ->
            onItemClick(
                this@NearbyParkingViewHolder,
                v
            )
        }
    }

    override fun onBind(item: ParkingAreaSearchItem?) {
        super.onBind(item)

        // A null item shows an empty title and distance.
        binding.titleTextView.text = item?.title ?: ""
        binding.distanceTextView.text = item?.distanceToStr ?: ""
    }
}

package nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.ParkingAreaSearchItem
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.OpenMapItemBinding

/**
 * Row without bound data; never calls onBind, so its click passes whatever item the base holder
 * holds.
 */
class OpenMapViewHolder(
    parent: ViewGroup,
    private val itemClickCallback: (ParkingAreaSearchItem) -> Unit
) : BindingViewHolder<ParkingAreaSearchItem, OpenMapItemBinding>(
    OpenMapItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    companion object {
        private fun onItemClick(holder: OpenMapViewHolder, view: View) {
            holder.item?.let { holder.itemClickCallback.invoke(it) }
        }
    }

    init {
        // The click view is passed along but not used by onItemClick.
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

}

package nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.LoadingListItem
import app.search.ParkingAreaSearchItem
import app.search.SearchListItem
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.OpenMapItemBinding

/**
 * Row without bound data; never calls onBind, so its click passes the row's own item,
 * LoadingListItem, which opens the map on no area.
 */
class OpenMapViewHolder(
    parent: ViewGroup,
    private val itemClickCallback: (SearchListItem) -> Unit
) : BindingViewHolder<ParkingAreaSearchItem, OpenMapItemBinding>(
    OpenMapItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    companion object {
        private fun onItemClick(holder: OpenMapViewHolder, view: View) {
            holder.itemClickCallback.invoke(LoadingListItem)
        }
    }

    init {
        // The click view is passed along but not used by onItemClick.
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

}

/*
 * Lists nearby parking areas plus an open-map row in a RecyclerView, using layout ids as view
 * types. getItemViewType maps each item's class to a layout id, and onCreateViewHolder maps that
 * id to a holder. Only parking rows are bound, and every row reports clicks through the one
 * listener.
 */
package nearby

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.CheckInLayoutIds
import app.search.LoadingListItem
import app.search.ParkingAreaSearchItem
import app.search.SearchListItem

class NearbyParkingAdapter(
    private val items: List<SearchListItem>,
    private val itemClickListener: (SearchListItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // This when has no else branch, so ParkingAreaSearchItem and LoadingListItem must cover
        // every SearchListItem.
        return when (item) {
            is ParkingAreaSearchItem -> CheckInLayoutIds.item_nearby_parking
            is LoadingListItem -> CheckInLayoutIds.item_open_map
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is NearbyParkingViewHolder) return
        val item = items[position]

        val parkingAreaSearchItem = item as? ParkingAreaSearchItem
        if (parkingAreaSearchItem != null) {
            holder.onBind(parkingAreaSearchItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The SearchListItem listener fits the holder's narrower ParkingAreaSearchItem
            // parameter because function parameter types are contravariant.
            CheckInLayoutIds.item_nearby_parking -> NearbyParkingViewHolder(parent, itemClickListener)
            CheckInLayoutIds.item_open_map -> OpenMapViewHolder(parent, itemClickListener)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount() = items.size
}

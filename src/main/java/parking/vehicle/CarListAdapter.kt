/*
 * Shows a mixed vehicle list in a RecyclerView: car rows, a description row and a footer row. Each
 * item's class picks a layout id that serves as its view type. onCreateViewHolder maps that id
 * back to a holder, and onBindViewHolder binds only matching holder and item pairs. The click
 * callback goes to car and footer rows.
 */
package parking.vehicle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.CheckInLayoutIds
import ch.tcs.android.parking2020.data.api.VehicleApi
import app.parking.vehicle.CarViewHolder
import app.parking.vehicle.DescriptionViewHolder
import app.parking.vehicle.FooterViewHolder

class CarListAdapter(private val onNewCarClick: (VehicleApi?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside. Editing this list does not notify the adapter, so a refresh has to be
     * signalled separately.
     */
    val items = mutableListOf<CarListItem>()

    // Layout ids double as view types
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CarItem -> CheckInLayoutIds.item_car_list_car
        is CarDescriptionItem -> CheckInLayoutIds.item_car_list_desc
        is CarFooterItem -> CheckInLayoutIds.item_car_list_footer
        else -> throw IllegalArgumentException("unknown view type at position $position")
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        CheckInLayoutIds.item_car_list_car -> CarViewHolder(parent, onNewCarClick)
        CheckInLayoutIds.item_car_list_desc -> DescriptionViewHolder(parent)
        CheckInLayoutIds.item_car_list_footer -> FooterViewHolder(parent, onNewCarClick)
        else -> throw IllegalArgumentException("unknown view type $viewType")
    }

    /**
     * A holder and item of different kinds are left unbound instead of raising an error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is CarViewHolder && item is CarItem) {
            holder.onBind(item)
        } else if (holder is DescriptionViewHolder && item is CarDescriptionItem) {
            holder.onBind(item)
        } else if (holder is FooterViewHolder && item is CarFooterItem) {
            holder.onBind(item)
        }
    }
}

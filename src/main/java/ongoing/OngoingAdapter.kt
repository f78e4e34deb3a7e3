/*
 * Shows a fixed list of parking items in a RecyclerView, mixing check-in titles, vehicle rows and
 * ongoing parking details. Each item's model class selects a layout id, and that id picks which
 * view holder to create. Binding then casts the item back to the model type the holder expects.
 * Vehicle holders receive the vehicle click handler and details holders receive the stop, refeed
 * and cancel callbacks; the adapter never calls any of them itself.
 */
package ongoing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.checkin.CheckInTitleViewHolder
import app.checkin.CheckInVehicleViewHolder
import app.parking.ongoing.OngoingDetailsViewHolder
import app.resources7.CheckInLayoutIds
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.domain.model.CheckInTitleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehicleRVItemModel
import ch.tcs.android.parking2020.domain.model.OngoingDetailsRVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingOngoingDetails
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel

/**
 * The list is only read here, so positions stay stable for the adapter's lifetime; each callback
 * may be null and is handed to the holders unchanged.
 */
internal class OngoingAdapter(
  private val items: List<ParkingRVItemModel>,
  private val stopCallback: ((ParkingOngoingDetails?) -> Unit)?,
  private val refeedCallback: ((ParkingOngoingDetails?) -> Unit)?,
  private val cancelCallback: ((ParkingOngoingDetails?) -> Unit)?,
  private val onVehicleClick: ((Vehicle) -> Unit)?,
) : Adapter<ViewHolder>() {
  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * Layout ids double as view types, so these constants must match the ones in onCreateViewHolder;
   * an item of any other model class fails here, before a holder is created.
   */
  override fun getItemViewType(position: Int): Int =
    when (items[position]) {
      is CheckInTitleRVItemModel -> CheckInLayoutIds.item_checkin_title
      is CheckInVehicleRVItemModel -> CheckInLayoutIds.item_checkin_vehicle
      is OngoingDetailsRVItemModel -> CheckInLayoutIds.item_parking_ongoing

      else -> {
        throw IllegalArgumentException("unknown view type at position $position")
      }
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return when (viewType) {
      CheckInLayoutIds.item_checkin_title -> CheckInTitleViewHolder(parent = parent)
      CheckInLayoutIds.item_checkin_vehicle -> CheckInVehicleViewHolder(
        parent = parent,
        onVehicleClick = onVehicleClick,
      )

      CheckInLayoutIds.item_parking_ongoing -> OngoingDetailsViewHolder(
        parent = parent,
        stopCallback = stopCallback,
        refeedCallback = refeedCallback,
        cancelCallback = cancelCallback,
      )

      else -> throw IllegalArgumentException("unknown view type $viewType")
    }
  }

  /**
   * Each branch uses a safe cast: if the item at this position does not match the holder's model
   * type, nothing is bound and the holder keeps whatever it showed before.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    when (holder) {
      is CheckInTitleViewHolder -> (item as? CheckInTitleRVItemModel)?.let { model ->
        holder.onBind(model)
      }

      is CheckInVehicleViewHolder -> (item as? CheckInVehicleRVItemModel)?.let { model ->
        holder.onBind(model)
      }

      is OngoingDetailsViewHolder -> (item as? OngoingDetailsRVItemModel)?.let { model ->
        holder.onBind(model)
      }
    }
  }
}

/*
 * Shows a parking's detail rows in a RecyclerView, one row per model in a list fixed at
 * construction. Each model's concrete type picks a layout id, which also serves as the view type.
 * onCreateViewHolder maps that id back to a holder class, and onBindViewHolder hands the model to
 * the matching holder. The callbacks are not called here but forwarded to holders: the map and
 * image-slider rows get the lifecycle and map-touch callbacks, and the description row gets the
 * route and check-in callbacks.
 */
package app.parkingdata.di

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import app.resources7.CheckInLayoutIds
import app.ui.parkingdetails.ParkingDetailsDescriptionViewHolder
import app.ui.parkingdetails.ParkingDetailsInfoViewHolder
import app.ui.parkingdetails.ParkingDetailsMapImageViewHolder
import app.ui.parkingdetails.ParkingDetailsMapViewHolder
import app.ui.parkingdetails.ParkingDetailsProviderViewHolder
import app.ui.parkingdetails.ParkingDetailsTimingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsDescriptionModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsInfoModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapImageModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsProviderModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsTimingModel

class ParkingDetailsAdapter(
    private val activity: Activity,
    private val items: List<ParkingDetailsModel>,
    private val lifecycleCallback: (LifecycleObserver) -> Unit,
    private val mapTouchCallback: () -> Unit,
    private val onCheckinClick: () -> Unit,
    private val routeClickCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every ParkingDetailsInfoModel row, whether pricing, opening hours or additional info from
     * the view model, shares the tarife layout and therefore one view type and one recycled pool.
     */
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these six cases cover every
        // subtype of ParkingDetailsModel. A new subtype makes this line fail to compile until it
        // is given a layout.
        return when (val item = items[position]) {
            is ParkingDetailsMapModel -> CheckInLayoutIds.item_parking_details_map
            is ParkingDetailsMapImageModel -> CheckInLayoutIds.item_parking_details_map_images_slider
            is ParkingDetailsDescriptionModel -> CheckInLayoutIds.item_parking_details_description
            is ParkingDetailsTimingModel -> CheckInLayoutIds.item_parking_details_timing
            is ParkingDetailsInfoModel -> CheckInLayoutIds.item_parking_details_tarife
            is ParkingDetailsProviderModel -> CheckInLayoutIds.item_parking_details_provider
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // If the holder and the model at this position ever disagree in type, the safe cast yields
        // null and the holder is left showing its previous content; a holder of any other class is
        // also left unbound.
        when (holder) {
            is ParkingDetailsMapViewHolder -> {
                (item as? ParkingDetailsMapModel)?.run(holder::onBind)
            }
            is ParkingDetailsMapImageViewHolder -> {
                (item as? ParkingDetailsMapImageModel)?.run(holder::onBind)
            }
            is ParkingDetailsDescriptionViewHolder -> {
                (item as? ParkingDetailsDescriptionModel)?.run(holder::onBind)
            }
            is ParkingDetailsTimingViewHolder -> {
                (item as? ParkingDetailsTimingModel)?.run(holder::onBind)
            }
            is ParkingDetailsInfoViewHolder -> {
                (item as? ParkingDetailsInfoModel)?.run(holder::onBind)
            }
            is ParkingDetailsProviderViewHolder -> {
                (item as? ParkingDetailsProviderModel)?.run(holder::onBind)
            }
        }
    }


    /**
     * Must recognise every id that getItemViewType can return; any other value reaches the else
     * branch and throws IllegalArgumentException when the row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when {
            viewType == CheckInLayoutIds.item_parking_details_map -> ParkingDetailsMapViewHolder(parent, lifecycleCallback, mapTouchCallback)
            viewType == CheckInLayoutIds.item_parking_details_map_images_slider -> ParkingDetailsMapImageViewHolder(activity, parent, lifecycleCallback, mapTouchCallback)
            viewType == CheckInLayoutIds.item_parking_details_description -> ParkingDetailsDescriptionViewHolder(parent, routeClickCallback, onCheckinClick)
            viewType == CheckInLayoutIds.item_parking_details_timing -> ParkingDetailsTimingViewHolder(parent)
            viewType == CheckInLayoutIds.item_parking_details_tarife -> ParkingDetailsInfoViewHolder(parent)
            viewType == CheckInLayoutIds.item_parking_details_provider -> ParkingDetailsProviderViewHolder(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Shows a mixed list of check-in rows in a RecyclerView by mapping each item model class to a
 * layout id, and each layout id to a view holder. getItemViewType picks the id from the runtime
 * class of the item, onCreateViewHolder builds the matching holder and gives it the callbacks it
 * needs, and onBindViewHolder matches the holder type back to the model type before binding. The
 * three when-expressions must stay in step. A model class known to getItemViewType but missing
 * from onCreateViewHolder throws, and a missing bind branch leaves the row unbound. The item list
 * is only read by position here and is never changed.
 */
package parking.checkin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckInActiveParkingViewHolder
import app.checkin.CheckInButtonViewHolder
import app.checkin.CheckInDailyViewHolder
import app.checkin.CheckInDetailsViewHolder
import app.checkin.CheckInFixedPriceViewHolder
import app.checkin.CheckInOptionsViewHolder
import app.checkin.CheckInParkingTimingViewHolder
import app.checkin.CheckInPickerViewHolder
import app.checkin.CheckInPromoViewHolder
import app.checkin.CheckInProviderViewHolder
import app.checkin.CheckInTitleViewHolder
import app.checkin.CheckInVehicleViewHolder
import app.checkin.CheckInVehiclesViewHolder
import app.checkin.CheckInWheelViewHolder
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.network.request.DailyTicketType
import ch.tcs.android.parking2020.domain.model.CheckInActiveParkingRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInButtonRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInDailyRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInDetailsInfoModel
import ch.tcs.android.parking2020.domain.model.CheckInFixedPriceRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInOptionsRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInParkingTimingModel
import ch.tcs.android.parking2020.domain.model.CheckInPickerRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInPromoRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInProviderRVModel
import ch.tcs.android.parking2020.domain.model.CheckInTitleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehicleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehiclesVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInWebRVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel
import app.resources7.CheckInLayoutIds
import org.threeten.bp.Duration

/**
 * The adapter stores these callbacks and passes them into the holders; it never calls any of them
 * itself. Several holders share the same callback: onStartMeterClick goes to the button, picker
 * and fixed-price holders, and onVehicleSelected goes to both vehicle holders.
 */
class CheckInAdapter(
    private val items: List<ParkingRVItemModel>,
    private val onStartMeterClick: () -> Unit,
    private val onDurationPicked: (duration: Duration, position: Int) -> Unit,
    private val onPickerChange: (position: Int) -> Unit,
    private val wheelTouchCallback: () -> Unit,
    private val onVehicleSelected: (vehicle: Vehicle) -> Unit,
    private val onAddVehicleClick: () -> Unit,
    private val onPromoClick: () -> Unit,
    private val onDailyTicketChanged: (DailyTicketType) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * viewType is always a layout id returned by getItemViewType, so the else branch is reached
     * only when a new id is returned there without a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CheckInLayoutIds.item_checkin_title -> CheckInTitleViewHolder(parent)
            CheckInLayoutIds.item_checkin_options -> CheckInOptionsViewHolder(parent)
            CheckInLayoutIds.item_checkin_active -> CheckInActiveParkingViewHolder(parent)
            // The item_checkin_web id builds a CheckInWheelViewHolder, which onBindViewHolder
            // binds only with a CheckInWebRVItemModel.
            CheckInLayoutIds.item_checkin_web -> CheckInWheelViewHolder(parent, wheelTouchCallback)
            CheckInLayoutIds.item_checkin_vehicle -> CheckInVehicleViewHolder(parent, onVehicleSelected)
            CheckInLayoutIds.list_item_checkin_promo -> CheckInPromoViewHolder(parent, onPromoClick)
            CheckInLayoutIds.item_checkin_button -> CheckInButtonViewHolder(parent, onStartMeterClick)
            // The picker holder is the only one that receives onPickerChange, along with the
            // start-meter, duration and wheel-touch callbacks.
            CheckInLayoutIds.item_checkin_picker -> CheckInPickerViewHolder(
                parent,
                onStartMeterClick,
                onDurationPicked,
                wheelTouchCallback,
                onPickerChange,
            )
            // The fixed-price holder gets only the start-meter and duration callbacks, so no
            // picker-change or wheel-touch events come from these rows.
            CheckInLayoutIds.item_check_in_fixed_price -> CheckInFixedPriceViewHolder(
                parent,
                onStartMeterClick,
                onDurationPicked,
            )
            // The spinner variant takes both the selection callback and the add-vehicle callback,
            // unlike the single vehicle row.
            CheckInLayoutIds.item_checkin_vehicle_spinner -> CheckInVehiclesViewHolder(parent, onVehicleSelected, onAddVehicleClick)
            CheckInLayoutIds.item_parking_details_provider -> CheckInProviderViewHolder(parent)
            CheckInLayoutIds.item_parking_details_tarife -> CheckInDetailsViewHolder(parent)
            CheckInLayoutIds.item_parking_details_timing -> CheckInParkingTimingViewHolder(parent)
            CheckInLayoutIds.item_checkin_daily -> CheckInDailyViewHolder(parent, onDailyTicketChanged)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * The count comes straight from the fixed list, so an empty list shows no rows and calls none
     * of the other methods.
     */
    override fun getItemCount() = items.size

    /**
     * Each branch binds only when the item at this position has the model type expected by the
     * holder. On a mismatch, or for a holder type not listed, nothing is called and the holder
     * keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is CheckInTitleViewHolder -> if (item is CheckInTitleRVItemModel) holder.onBind(item)
            is CheckInPromoViewHolder -> if (item is CheckInPromoRVItemModel) holder.onBind(item)
            is CheckInVehicleViewHolder -> if (item is CheckInVehicleRVItemModel) holder.onBind(item)
            is CheckInPickerViewHolder -> if (item is CheckInPickerRVItemModel) holder.onBind(item)
            is CheckInOptionsViewHolder -> if (item is CheckInOptionsRVItemModel) holder.onBind(item)
            is CheckInActiveParkingViewHolder -> if (item is CheckInActiveParkingRVItemModel) holder.onBind(item)
            is CheckInWheelViewHolder -> if (item is CheckInWebRVItemModel) holder.onBind(item)
            is CheckInButtonViewHolder -> if (item is CheckInButtonRVItemModel) holder.onBind(item)
            is CheckInFixedPriceViewHolder -> if (item is CheckInFixedPriceRVItemModel) holder.onBind(item)
            is CheckInVehiclesViewHolder -> if (item is CheckInVehiclesVItemModel) holder.onBind(item)
            is CheckInProviderViewHolder -> if (item is CheckInProviderRVModel) holder.onBind(item)
            is CheckInDetailsViewHolder -> if (item is CheckInDetailsInfoModel) holder.onBind(item)
            is CheckInParkingTimingViewHolder -> if (item is CheckInParkingTimingModel) holder.onBind(item)
            is CheckInDailyViewHolder -> if (item is CheckInDailyRVItemModel) holder.onBind(item)
            else -> { }
        }
    }

    /**
     * The first matching class wins. For example, a CheckInPromoRVItemModel returns
     * list_item_checkin_promo. onCreateViewHolder turns that id into a CheckInPromoViewHolder
     * wired to onPromoClick, and onBindViewHolder then binds the same item to it. Any other model
     * type throws here, before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CheckInTitleRVItemModel -> CheckInLayoutIds.item_checkin_title
            is CheckInVehicleRVItemModel -> CheckInLayoutIds.item_checkin_vehicle
            is CheckInPromoRVItemModel -> CheckInLayoutIds.list_item_checkin_promo
            is CheckInPickerRVItemModel -> CheckInLayoutIds.item_checkin_picker
            is CheckInOptionsRVItemModel -> CheckInLayoutIds.item_checkin_options
            is CheckInActiveParkingRVItemModel -> CheckInLayoutIds.item_checkin_active
            is CheckInWebRVItemModel -> CheckInLayoutIds.item_checkin_web
            is CheckInFixedPriceRVItemModel -> CheckInLayoutIds.item_check_in_fixed_price
            is CheckInProviderRVModel -> CheckInLayoutIds.item_parking_details_provider
            is CheckInButtonRVItemModel -> CheckInLayoutIds.item_checkin_button
            is CheckInVehiclesVItemModel -> CheckInLayoutIds.item_checkin_vehicle_spinner
            is CheckInDetailsInfoModel -> CheckInLayoutIds.item_parking_details_tarife
            is CheckInParkingTimingModel -> CheckInLayoutIds.item_parking_details_timing
            is CheckInDailyRVItemModel -> CheckInLayoutIds.item_checkin_daily
            else -> throw IllegalArgumentException("unknown view type at position $position")
        }
    }
}

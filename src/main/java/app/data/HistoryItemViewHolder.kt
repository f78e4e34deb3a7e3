/*
 * Shows one parking history entry in a list row and reports taps on it. onBind picks a header
 * title, a left icon and an optional vehicle icon from the item's flags. bindHeader then writes
 * these into the binding. The item's title and subtitle always go to the date-time and subtitle
 * views. The click listener is set once per holder in init and passes along whichever item is
 * bound when the row is tapped.
 */
package app.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.ParkingHistoryItemsViewModel.HistoryRVItem
import app.resources7.Drawables
import app.resources7.StringResources2
import app.strings2.StringHelper
import app.ui.binding5.ItemParkingHistoryBinding
import app.util3.hide
import app.util3.show
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.domain.Vehicle

/**
 * parent is used here only for its context, and the binding is inflated without being attached to
 * it.
 */
class HistoryItemViewHolder(private val parent: ViewGroup,
                            private val clickListener: (HistoryRVItem?) -> Unit) :

        BindingViewHolder<HistoryRVItem,
                ItemParkingHistoryBinding>(
                ItemParkingHistoryBinding.inflate(LayoutInflater.from(parent.context))) {

    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    override fun onBind(item: HistoryRVItem?) {
        super.onBind(item)
        val binding = binding

        when {
            // The first matching case wins, so an item that offers a daily ticket and has provider
            // PARCANDI gets the daily-ticket header. A null item, or one whose isOffStreet is null
            // and matches no earlier case, leaves the header views as they are.
            item?.offersDailyTicket == true -> {
                bindHeader(
                        StringHelper.getString(
                        StringResources2.ParkingDailyTicketHistory),
                        Drawables.ic_train_car,
                        vehicleIcon)
            }

            "PARCANDI" == item?.provider -> {
                bindHeader(
                        StringHelper.getString(
                                StringResources2.ParkingProviderParcandi)
                                + " " + StringHelper.getString(
                                StringResources2.ParkingHouseTitle),
                        Drawables.ic_parking_roof,
                        vehicleIcon)
            }

            item?.isOffStreet == true -> {
                bindHeader(StringHelper.getString(StringResources2.ParkingHouseTitle),
                        Drawables.ic_parking_roof,
                        vehicleIcon)
            }

            item?.isOffStreet == false -> {
                bindHeader(StringHelper.getString(StringResources2.ParkingTitle),
                        Drawables.ic_parking2020,
                        vehicleIcon)
            }

            else -> {
            }
        }

        // These are set in every case, so a null item sets both texts to null.
        binding.dateTimeTextView.text = item?.title
        binding.subtitleTextView.text = item?.subtitle
    }

    private fun bindHeader(title: String, icon: Int, vehicleIcon: Int? = null): ItemParkingHistoryBinding {
        val binding = binding

        binding.title.text = title
        binding.icon.setImageResource(icon)

        if (vehicleIcon != null) {
            binding.iconRight.setImageResource(vehicleIcon)
            binding.iconRight.show()
        } else {
            binding.iconRight.hide()
        }


        return binding
    }

    // Icon for the item's vehicle type, or null when the item has no vehicle type
    private val vehicleIcon: Int?
        get() = if (item?.vehicleType != null)
            /**
             * Any non-null vehicle type other than CAR gets the motorbike icon.
             */
            if (item?.vehicleType == Vehicle.VehicleType.CAR)
                Drawables.ic_black_car
            else
                Drawables.ic_motorbike
        else null

    private fun onItemClick(holder: HistoryItemViewHolder, v: View?) {
        holder.clickListener.invoke(holder.item)
    }
}

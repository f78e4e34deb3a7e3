/*
 * Shows one ongoing parking or reservation entry as a list row and routes its stop, refeed and
 * cancel buttons to optional callbacks. The button listeners are wired once in init. They read
 * item when tapped rather than when wired, so a recycled holder reports the model bound at that
 * moment. onBind fills the text fields, picks the end label by reservation status, and hides parts
 * that are empty or unavailable.
 */
package app.parking.ongoing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bulletins.ext.setGoneIf
import app.bulletins.ext.setInvisibleIf
import app.resources7.StringResources2
import app.ui.binding5.ItemParkingOngoingBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.OngoingDetailsRVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingOngoingDetails

class OngoingDetailsViewHolder(parent: ViewGroup,
                               private val stopCallback: ((ParkingOngoingDetails?) -> Unit)?,
                               private val refeedCallback: ((ParkingOngoingDetails?) -> Unit)?,
                               private val cancelCallback: ((ParkingOngoingDetails?) -> Unit)?) :
        BindingViewHolder<OngoingDetailsRVItemModel, ItemParkingOngoingBinding>(ItemParkingOngoingBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {

    init {
        // Each callback receives the nested parkingOngoing, which may be null, and a null callback
        // makes its button inert.
        binding.stopButton.setOnClickListener { _ ->
            stopCallback?.invoke(item?.parkingOngoing)
        }

        binding.refeedParkingButton.setOnClickListener { _ ->
            refeedCallback?.invoke(item?.parkingOngoing)
        }

        binding.cancelParkingButton.setOnClickListener { _ ->
            cancelCallback?.invoke(item?.parkingOngoing)
        }
    }

    override fun onBind(item: OngoingDetailsRVItemModel?) {
        super.onBind(item)

        val details = item?.parkingOngoing

        binding.overallPriceTextView.text = details?.overallPrice
        // With null details this text becomes "null, null". The start-time checks below then hide
        // the view, because startTime is null.
        binding.startTimeTextView.text = "${details?.startTimePrefix}, ${details?.startTime}"
        binding.endTimeTextView.text = "${details?.endTimePrefix}, ${details?.endTime}"
        binding.providerTextView.text = details?.provider
        binding.durationTextView.text = details?.durationTimeString
        binding.remainingTimeTextView.text = details?.remainingTimeString

        binding.remainingTitleTextView.text = itemView.context.getString(StringResources2.RemainingLabel)
        binding.remainingSecondsTextView.text = String.format(itemView.context.getString(StringResources2.RemainingSecondsLabel), details?.cancelRemainingSeconds)


        // Comparing with true sends both null details and a null flag to the regular parking end
        // label.
        binding.endTitleTextView.text = if (details?.isReservation == true) {
            itemView.context.getString(StringResources2.ReservationEndLabel)
        }
        else {
            itemView.context.getString(StringResources2.ParkingDetailsEndLabel)
        }


        binding.overallPriceTextView.text = details?.overallPrice
        // Invisible rather than gone, so the title and time keep their layout space when startTime
        // is null or empty.
        binding.startTitleTextView.setInvisibleIf(details?.startTime.isNullOrEmpty())
        binding.startTimeTextView.setInvisibleIf(details?.startTime.isNullOrEmpty())
        binding.endTitleTextView.setInvisibleIf(details?.endTime.isNullOrEmpty())
        binding.endTimeTextView.setInvisibleIf(details?.endTime.isNullOrEmpty())
        // Only an explicit false hides a button. Null details or a null flag leaves stop and
        // refeed visible.
        binding.stopButton.setInvisibleIf(details?.stoppable == false)
        binding.refeedParkingButton.setInvisibleIf(details?.refeedable == false)
        // The group is hidden only when remainingTimeSeconds is exactly 0. Null details or a null
        // value keeps it shown.
        binding.remainingTimeGroup.setInvisibleIf({ details?.remainingTimeSeconds == 0 }())
        // Only a null duration string hides this group. An empty string leaves it visible.
        binding.durationTimeGroup.setInvisibleIf(details?.durationTimeString == null)
        binding.overallPriceTextView.setInvisibleIf(details?.overallPrice.isNullOrEmpty())
        // The price group is removed from layout when there is no price, while the price text
        // itself is only made invisible.
        binding.parkingPriceGroup.setGoneIf(details?.overallPrice.isNullOrEmpty())
    }
}

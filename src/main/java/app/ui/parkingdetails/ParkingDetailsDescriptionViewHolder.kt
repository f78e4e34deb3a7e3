/*
 * Fills a parking description row from a nullable model: the title and address texts, dimmed or
 * full icons, refund and extension wording, and which button, groups and icon appear all follow
 * the model's flags. The route and check-in buttons get their listeners once, at construction, and
 * only forward the tap to the matching constructor callback, while onBind runs again for each item
 * bound to a recycled holder. A null item leaves both texts empty and treats every flag as false.
 */
package app.ui.parkingdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources7.Drawables
import app.resources7.StringResources2
import app.ui.binding5.ParkingDetailsDescriptionBinding
import app.util3.setGoneIf
import app.util3.setInvisibleIf
import app.util3.setVisibleIf
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsDescriptionModel

class ParkingDetailsDescriptionViewHolder(
    private val parent: ViewGroup,
    private val routeClickCallback: () -> Unit,
    private val checkInClickCallback: () -> Unit
) : BindingViewHolder<ParkingDetailsDescriptionModel?, ParkingDetailsDescriptionBinding>(
    ParkingDetailsDescriptionBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),
        parent,
        false
    )
) {
    init {
        binding.routeButton.setOnClickListener {
            onRouteClicked(it)
        }
        binding.feedParkingButton.setOnClickListener {
            onCheckInClicked(it)
        }
    }

    override fun onBind(item: ParkingDetailsDescriptionModel?) {
        super.onBind(item)

        binding.titleTextView.text = item?.title
        binding.addressTextView.text = item?.address

        // Unavailable options are drawn at 30% opacity, available ones at full opacity.
        fun setAlpha(view: View, visible: Boolean) {
            view.alpha = if(visible) 1f else .3f
        }

        // Comparing with true turns a null item into false, so with a null item both icons get
        // alpha 0.3.
        setAlpha(binding.refundIcon, item?.isStoppable == true)
        setAlpha(binding.refeedIcon, item?.isExtendable == true)

        binding.unlimitedTextView.setVisibleIf(item?.isUnlimited == true)
        binding.unlimitedIcon.setVisibleIf(item?.isUnlimited == true)

        // The same flag picks the wording, so a null item shows the no-refund text.
        binding.refundTextView.text =
            if(item?.isStoppable == true)
                parent.context.getString(StringResources2.RefundPossibleOnEarlierCheckOut)
            else
                parent.context.getString(StringResources2.NoRefundPossibleOnEarlierCheckOut)

        // As above, a null item or a false isExtendable gives the no-extension text.
        binding.extendableTextView.text =
            if(item?.isExtendable == true)
                parent.context.getString(StringResources2.ExtensionPossible)
            else
                parent.context.getString(StringResources2.NoExtensionPossible)


        binding.feedParkingButton.setInvisibleIf(item?.dontShowCheckInButton == true)
        binding.refeedRefundGroup.setGoneIf(item?.dontShowParkingOptions == true)
        binding.dailyGroup.setVisibleIf(item?.offersDailyTicket == true)

        binding.parcandiGroup.setVisibleIf(item?.isParcandi == true)

        // Only Parcandi items get the roof parking icon.
        if (item?.isParcandi == true) {
            binding.parkingIcon.setImageResource(Drawables.ic_parking_end_roof)
        }
    }

    private fun onRouteClicked(view: View) {
        routeClickCallback.invoke()
    }

    private fun onCheckInClicked(view: View) {
        checkInClickCallback.invoke()
    }

    companion object
}

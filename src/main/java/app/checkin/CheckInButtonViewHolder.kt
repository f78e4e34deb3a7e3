/*
 * Binds the single call-to-action button of the check-in list and forwards taps to the
 * onCheckInClick callback supplied by the creator. The label shows the next step the user must
 * take, checked in this order: add a car, add a payment method, extend the meter, or start
 * parking. While the model reports loading, the button and the progress bar are given opposite
 * visibility conditions.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources7.StringResources2
import app.ui.binding5.ItemCheckinButtonBinding
import app.util3.setVisibleIf
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInButtonRVItemModel

class CheckInButtonViewHolder(
    parent: ViewGroup,
    private val onCheckInClick: () -> Unit
) : BindingViewHolder<CheckInButtonRVItemModel, ItemCheckinButtonBinding>(
    ItemCheckinButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
)
{

    override fun onBind(item: CheckInButtonRVItemModel?)
    {
        super.onBind(item)

        val binding = binding

        // The listener is replaced on every bind and is set even when the item is null.
        binding.checkInButton.setOnClickListener(View.OnClickListener { view ->
            handleCheckInClick(this@CheckInButtonViewHolder, view)
        })


        // For a null item the label and visibility stay as the previous bind left them.
        if (item != null)
        {
            // Zero vehicles is checked first, so an item with vehicles 0 and paymentMeans 0 gets
            // the add-car label. The refeed flag only matters once both counts are non-zero.
            if (item.vehicles == 0)
            {
                binding.checkInButton.text = itemView.context.getString(StringResources2.AddCarButton)
            }
            else if (item.paymentMeans == 0)
            {
                binding.checkInButton.text = itemView.context.getString(StringResources2.AddPaymentMethod)
            }
            else if (item.isRefeed)
            {
                binding.checkInButton.text = itemView.context.getString(StringResources2.ExtendParkingMeterButton)
            }
            else
            {
                binding.checkInButton.text = itemView.context.getString(StringResources2.StartParkingButton)
            }

            binding.checkInButton.setVisibleIf(!item.loading)
            binding.loadingProgressBar.setVisibleIf(item.loading)

        }

    }

    /**
     * The view argument is not used; the method only runs the holder's callback.
     */
    private fun handleCheckInClick(holder: CheckInButtonViewHolder, view: View?)
    {
        holder.onCheckInClick.invoke()
    }


}

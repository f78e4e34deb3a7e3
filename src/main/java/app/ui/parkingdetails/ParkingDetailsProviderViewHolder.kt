/*
 * Shows the provider name of a parking details item in one text view; a null item or provider
 * empties the text, so a recycled holder shows no earlier name.
 */
package app.ui.parkingdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ParkingDetailsProviderBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsProviderModel

class ParkingDetailsProviderViewHolder(
    parent: ViewGroup
) : BindingViewHolder<ParkingDetailsProviderModel?, ParkingDetailsProviderBinding>(
    ParkingDetailsProviderBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),
        parent,
        false
    )
) {
    override fun onBind(item: ParkingDetailsProviderModel?) {
        super.onBind(item)
        binding.ipdpProviderTextView.text = item?.provider
    }
}

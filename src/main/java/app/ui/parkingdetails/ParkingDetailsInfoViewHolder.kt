/*
 * Shows one title and value pair for a parking details info item. The value text gets a link
 * movement method so that link spans in it can be tapped, and a null item empties both texts.
 */
package app.ui.parkingdetails

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ItemParkingDetailsTarifBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsInfoModel

class ParkingDetailsInfoViewHolder(
    parent: ViewGroup
) : BindingViewHolder<ParkingDetailsInfoModel?, ItemParkingDetailsTarifBinding>(
    ItemParkingDetailsTarifBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    override fun onBind(item: ParkingDetailsInfoModel?) {
        super.onBind(item)
        binding.tarifTitleTextView.text = item?.title
        binding.tarifTextView.text = item?.value
        // LinkMovementMethod makes link spans in the value respond to taps, which plain text
        // assignment alone does not.
        binding.tarifTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}

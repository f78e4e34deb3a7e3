/*
 * Shows one tariff row, a title and a value text taken from a CheckInDetailsInfoModel; a null item
 * sets both texts to null.
 */
package app.checkin

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ItemParkingDetailsTarifBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInDetailsInfoModel

class CheckInDetailsViewHolder(parent: ViewGroup) : BindingViewHolder<CheckInDetailsInfoModel, ItemParkingDetailsTarifBinding>(
    ItemParkingDetailsTarifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
)
{
    override fun onBind(item: CheckInDetailsInfoModel?)
    {
        super.onBind(item)
        val binding = binding
        binding.tarifTitleTextView.text = item?.title
        binding.tarifTextView.text = item?.value
        // LinkMovementMethod makes clickable spans in the value text respond to taps, so links
        // inside the tariff text can be followed.
        binding.tarifTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}

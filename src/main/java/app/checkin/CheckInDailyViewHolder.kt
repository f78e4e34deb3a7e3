/*
 * Binds a row's two checkboxes to the item's daily ticket type and reports a box being checked
 * through onDailyTicketChanged. Listeners come off before the boxes are set from the item and go
 * back on afterwards, so binding itself reports nothing.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.CheckinDailyItemBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.network.request.DailyTicketType
import ch.tcs.android.parking2020.domain.model.CheckInDailyRVItemModel

/**
 * The check-in row choosing the daily ticket: half fare or full fare, one at a time.
 */
class CheckInDailyViewHolder(
    parent: ViewGroup,
    private val onDailyTicketChanged: (DailyTicketType) -> Unit
) : BindingViewHolder<CheckInDailyRVItemModel, CheckinDailyItemBinding>(
    CheckinDailyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    override fun onBind(item: CheckInDailyRVItemModel?) {
        super.onBind(item)
        // Without this, setting isChecked below would fire listeners left from the previous bind,
        // possibly for another item.
        binding.halfFareCheckBox.setOnCheckedChangeListener(null)
        binding.fullFareCheckBox.setOnCheckedChangeListener(null)
        binding.halfFareCheckBox.isChecked = item?.type == DailyTicketType.HALF
        binding.fullFareCheckBox.isChecked = item?.type == DailyTicketType.FULL
        // Only editable == false disables the boxes; a null item or a null editable leaves them
        // enabled.
        binding.halfFareCheckBox.isEnabled = item?.editable != false
        binding.fullFareCheckBox.isEnabled = item?.editable != false
        // Unchecking reports nothing, and checking one box doesn't uncheck the other here. Both
        // boxes are reset only on the next bind.
        binding.halfFareCheckBox.setOnCheckedChangeListener { _, checked -> if (checked) onDailyTicketChanged(DailyTicketType.HALF) }
        binding.fullFareCheckBox.setOnCheckedChangeListener { _, checked -> if (checked) onDailyTicketChanged(DailyTicketType.FULL) }
    }
}

/*
 * Fills the options row from the item's parking. stoppable and extendable switch their icon's
 * opacity and their text. The unlimited, daily-ticket and provider flags show or hide their views.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources7.StringResources2
import app.ui.binding5.CheckinOptionsItemBinding
import app.util3.setVisibleIf
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInOptionsRVItemModel
import parking.isParcandiProvider

/**
 * The check-in row with the parking's options: refund on early check-out, extension, unlimited
 * time, the daily ticket and the Parcandi hint.
 */
class CheckInOptionsViewHolder(private val parent: ViewGroup) :
    BindingViewHolder<CheckInOptionsRVItemModel, CheckinOptionsItemBinding>(
        CheckinOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

    override fun onBind(item: CheckInOptionsRVItemModel?) {
        super.onBind(item)
        // With a null item or parking every test below is false: the icons are dimmed, the
        // no-refund and no-extension texts show, and all groups are hidden.
        val parking = item?.parking
        val context = parent.context
        binding.optionsLabel.text = context.getString(StringResources2.ParkingOptionsTitle)
        // Full opacity marks an offered option; 0.3 leaves the icon visible but faded.
        binding.refundIcon.alpha = if (parking?.stoppable == true) 1f else .3f
        binding.refeedIcon.alpha = if (parking?.extendable == true) 1f else .3f
        binding.refundText.text = context.getString(
            if (parking?.stoppable == true) StringResources2.RefundPossibleOnEarlierCheckOut
            else StringResources2.NoRefundPossibleOnEarlierCheckOut
        )
        binding.extendableText.text = context.getString(
            if (parking?.extendable == true) StringResources2.ExtensionPossible else StringResources2.NoExtensionPossible
        )
        // Text and icon share one test, so they always show or hide together.
        binding.unlimitedText.setVisibleIf(parking?.unlimited == true)
        binding.unlimitedIcon.setVisibleIf(parking?.unlimited == true)
        binding.dailyGroup.setVisibleIf(parking?.offersDailyTicket == true)
        // isParcandiProvider is called through ?., so a null parking gives null, which compares
        // false.
        binding.parcandiGroup.setVisibleIf(parking?.isParcandiProvider() == true)
    }
}

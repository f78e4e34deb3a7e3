/*
 * Binds the header row of the check-in list: the parking title text plus an icon chosen from the
 * model's flags.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources7.Drawables
import app.ui.binding5.ItemCheckinTitleBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInTitleRVItemModel

class CheckInTitleViewHolder(parent: ViewGroup) : BindingViewHolder<CheckInTitleRVItemModel, ItemCheckinTitleBinding>(
    ItemCheckinTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
)
{
    override fun onBind(item: CheckInTitleRVItemModel?)
    {
        super.onBind(item)
        val binding = binding

        binding.ictText.text = item?.parkingTitle

        // The daily-ticket flag is checked first, so a parking that is both off-street and offers
        // a daily ticket gets the train-car icon. A null item falls through to the default parking
        // icon.
        if (item?.offersDailyTicket == true)
        {
            binding.ictIcon.setImageResource(Drawables.ic_train_car)
        }
        else if (item?.isOffStreet == true)
        {
            binding.ictIcon.setImageResource(Drawables.ic_parking_roof)
        }
        else
        {
            binding.ictIcon.setImageResource(Drawables.ic_parking2020)
        }
    }

}

/*
 * Renders the active-parking row of the check-in list, filling label and value pairs for remaining
 * time, end time and cost from a CheckInActiveParkingRVItemModel. The constructor casts the item
 * view's context to ParkingMainActivity and injects the CostTextFormatter from its parking
 * component. The formatter is therefore set before any onBind call can use it. A context that is
 * not a ParkingMainActivity makes the cast throw.
 */
package app.checkin

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import app.aggregate.ParkingMainComponent
import app.parking.map2.CostTextFormatter
import app.resources7.StringResources2
import app.text.StringUtils2
import app.ui.binding5.ItemCheckinActiveBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInActiveParkingRVItemModel
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import android.view.ViewGroup

class CheckInActiveParkingViewHolder(parent: ViewGroup) : BindingViewHolder<CheckInActiveParkingRVItemModel, ItemCheckinActiveBinding>(
    ItemCheckinActiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
)
{
    /**
     * Assigned by the inject call in init; because it is lateinit, reading it before injection
     * throws.
     */
    lateinit var spanUtils: CostTextFormatter

    init
    {
        (itemView.context as ParkingMainActivity).parkingComponent.viewInjector(ParkingMainComponent()).inject(this)
    }

    override fun onBind(item: CheckInActiveParkingRVItemModel?)
    {
        super.onBind(item)
        val binding = binding

        binding.remainingTitle.text = itemView.context.getString(StringResources2.ParkingLabel) + ":"
        binding.remainingValue.text = item?.remainingTime
        var stopTimeTxt: SpannableStringBuilder?
        val endTime = item?.endTime
        // A null item or a null end time sets the end value text to null, clearing it instead of
        // formatting anything.
        stopTimeTxt = if (endTime != null)
        {
            spanUtils.formatRemainingTime(endTime)
        }
        else
        {
            null
        }

        binding.endValue.text = stopTimeTxt
        binding.endTitle.text = StringUtils2.formatLabel(itemView.context.getString(StringResources2.EndLabel)) + ":"

        val cost = item?.cost
        // A null or empty cost shows the Variable string instead of a formatted amount.
        if (!cost.isNullOrEmpty())
            binding.costValue.text = spanUtils.formatCost(cost)
        else
            binding.costValue.text = itemView.context.getString(StringResources2.Variable)

        binding.costTitle.text = itemView.context.getString(StringResources2.CostLabel) + ":"
    }
}

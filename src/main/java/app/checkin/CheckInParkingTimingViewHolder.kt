/*
 * Shows the maximum and minimum parking durations of a CheckInParkingTimingModel, each as a title
 * and value pair. The two rows are handled independently. A row with a non-null duration is filled
 * and made visible. A null duration, or a null item, hides both views of that row.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding5.ItemParkingDetailsTimingBinding
import app.util3.hide
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInParkingTimingModel

class CheckInParkingTimingViewHolder(parent: ViewGroup) : BindingViewHolder<CheckInParkingTimingModel, ItemParkingDetailsTimingBinding>(
    ItemParkingDetailsTimingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
)
{

    override fun onBind(item: CheckInParkingTimingModel?)
    {
        super.onBind(item)

        val binding = binding

        // Hidden views are shown again here, so a recycled holder bound later to an item
        // with a duration shows that row.
        if (item?.maxDuration != null)
        {
            // item is known to be non-null here because the safe-call check above returned a
            // non-null duration.
            binding.maxTimeTextView.text = item.maxDuration
            binding.maxTimeTextView.visibility = View.VISIBLE
            binding.maxTimeTitleTextView.visibility = View.VISIBLE
        }
        else
        {
            binding.maxTimeTextView.hide()
            binding.maxTimeTitleTextView.hide()
        }
        // Same pattern as the maximum row; a model with only minDuration set shows just the
        // minimum row.
        if (item?.minDuration != null)
        {
            binding.minTimeTextView.text = item.minDuration
            binding.minTimeTextView.visibility = View.VISIBLE
            binding.minTimeTitleTextView.visibility = View.VISIBLE
        }
        else
        {
            binding.minTimeTextView.hide()
            binding.minTimeTitleTextView.hide()
        }

    }
}

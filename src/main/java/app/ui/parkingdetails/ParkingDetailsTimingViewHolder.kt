/*
 * Shows a parking's maximum and minimum durations, each as a title and value pair that appears
 * only when that duration is present. The two pairs are handled on their own, so an item may show
 * one, both or neither, and a null item hides both.
 */
package app.ui.parkingdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding5.ItemParkingDetailsTimingBinding
import app.util3.hide
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsTimingModel

class ParkingDetailsTimingViewHolder(
    parent: ViewGroup
) : BindingViewHolder<ParkingDetailsTimingModel?, ItemParkingDetailsTimingBinding>(
    ItemParkingDetailsTimingBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    /**
     * Hidden views are shown again here, so a recycled holder shows a row again when a later item
     * has a value.
     */
    override fun onBind(item: ParkingDetailsTimingModel?) {
        super.onBind(item)
        // A non-null maxDuration also proves item is non-null, which lets the next line use item
        // without a safe call.
        if (item?.maxDuration != null) {
            binding.maxTimeTextView.text = item.maxDuration
            binding.maxTimeTextView.visibility = View.VISIBLE
            binding.maxTimeTitleTextView.visibility = View.VISIBLE
        } else {
            binding.maxTimeTextView.hide()
            binding.maxTimeTitleTextView.hide()
        }

        // Same rule for the minimum pair, e.g. an item with only minDuration shows this pair and
        // hides the maximum pair.
        if (item?.minDuration != null) {
            binding.minTimeTextView.text = item.minDuration
            binding.minTimeTextView.visibility = View.VISIBLE
            binding.minTimeTitleTextView.visibility = View.VISIBLE
        } else {
            binding.minTimeTextView.hide()
            binding.minTimeTitleTextView.hide()
        }
    }
}

/*
 * Renders the list footer, whose button asks for a new car by calling onNewCarClick with null.
 */
package app.parking.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding5.ItemCarListFooterBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.api.VehicleApi
import parking.vehicle.CarFooterItem

class FooterViewHolder(parent: ViewGroup, private val onNewCarClick: (VehicleApi?) -> Unit)
    : BindingViewHolder<CarFooterItem, ItemCarListFooterBinding>(
    ItemCarListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun onBind(item: CarFooterItem?) {
        super.onBind(item)
        // The listener is set on every bind, even for a null item. Null is what sets this request
        // apart from a car row click, which passes the tapped vehicle.
        binding.newCarButton.setOnClickListener { handleNewCarClick(it) }
    }

    private fun handleNewCarClick(it: View) {
        onNewCarClick(null)
    }
}

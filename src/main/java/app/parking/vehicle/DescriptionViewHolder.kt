/*
 * Inflates the description row using the parent's context and layout params without attaching it.
 * onBind adds nothing beyond the base class's binding.
 */
package app.parking.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.ItemCarListDescBinding
import parking.vehicle.CarDescriptionItem

class DescriptionViewHolder(parent: ViewGroup)
    : BindingViewHolder<CarDescriptionItem, ItemCarListDescBinding>(
    ItemCarListDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun onBind(item: CarDescriptionItem?) {
        super.onBind(item)
    }
}

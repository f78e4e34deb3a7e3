/*
 * Binds one car row: the vehicle's mapped description, an icon chosen by vehicle type, and a click
 * that hands the row's vehicle to onNewCarClick.
 */
package app.parking.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding5.ItemCarListCarBinding
import app.util3.describe
import app.util3.iconForType
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.Vehicle
import parking.vehicle.CarItem

class CarViewHolder(parent: ViewGroup, private val onNewCarClick: (VehicleApi?) -> Unit)
    : BindingViewHolder<CarItem, ItemCarListCarBinding>(
    ItemCarListCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun onBind(item: CarItem?) {
        super.onBind(item)
        // A null item or vehicle skips all three steps, so a recycled holder keeps the text, icon
        // and listener from its earlier bind.
        item?.vehicle?.let { vehicle ->
            binding.vehicleView.text = Vehicle.map(vehicle).describe()
            binding.icon.setImageResource(
                    vehicle.vehicleType.iconForType()
            )
            binding.root.setOnClickListener { handleVehicleClick(vehicle, it) }
        }
    }

    private fun handleVehicleClick(vehicle: VehicleApi, it: View) {
        // Passes the concrete vehicle, while the footer row calls its callback with null.
        onNewCarClick(vehicle)
    }
}

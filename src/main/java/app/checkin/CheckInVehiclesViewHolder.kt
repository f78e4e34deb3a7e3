/*
 * Shows the no-cars label when the item has no vehicles, and otherwise a spinner of them
 * preselected on item.selected. A pick calls onVehicleSelected, and a tap on the label calls
 * onAddVehicleClick.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.ui.binding5.CheckinVehicleSpinnerBinding
import app.util3.setVisibleIf
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.domain.model.CheckInVehiclesVItemModel
import parking.checkin.VehicleArrayAdapter

/**
 * The check-in row choosing the vehicle from the user's cars; without cars it offers to add one.
 */
class CheckInVehiclesViewHolder(
    parent: ViewGroup,
    private val onVehicleSelected: (vehicle: Vehicle) -> Unit,
    private val onAddVehicleClick: () -> Unit
) : BindingViewHolder<CheckInVehiclesVItemModel, CheckinVehicleSpinnerBinding>(
    CheckinVehicleSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    override fun onBind(item: CheckInVehiclesVItemModel?) {
        super.onBind(item)
        // A null item or list becomes empty, so the label shows and the spinner hides.
        val vehicles = item?.vehicles.orEmpty()
        binding.noCarsLabel.setVisibleIf(vehicles.isEmpty())
        binding.spinner.setVisibleIf(vehicles.isNotEmpty())
        binding.noCarsLabel.setOnClickListener { onAddVehicleClick() }
        // Cleared before the new adapter and selection, so the previous listener, which holds the
        // previous list, isn't called.
        binding.spinner.onItemSelectedListener = null
        binding.spinner.adapter = VehicleArrayAdapter(binding.root.context, vehicles)
        // indexOf compares with equals. A selected vehicle that isn't in the list, or a null one,
        // gives -1, and the spinner keeps its default.
        val index = vehicles.indexOf(item?.selected)
        if (index != -1) binding.spinner.setSelection(index)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Nothing filters repeats here, so each report, even of the position already
                // chosen, calls onVehicleSelected.
                onVehicleSelected(vehicles[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}

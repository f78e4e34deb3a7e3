/*
 * Adapts a fixed list of vehicles for a dropdown. getView draws the collapsed selection as a
 * single TextView, with the vehicle icon at the start and a down arrow at the end. getDropDownView
 * fills each open row with the name, country and plate, and the icon. getItem, getCount and
 * getItemId all read the items list passed in, not the base class storage, which the constructor
 * leaves empty.
 */
package parking.checkin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import app.resources.R
import app.util3.setVisibleIf
import ch.tcs.android.parking2020.data.domain.Vehicle

class VehicleArrayAdapter(
    context: Context,
    private val items: List<Vehicle>
) : ArrayAdapter<Vehicle>(context, 0) {
    /**
     * The inflater is created on first use and then reused for every row.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }

    private fun getLayoutInflater(): LayoutInflater = inflaterLazy.value

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: getLayoutInflater().inflate(R.layout.list_item_car_dropdown, parent, false)

        with(getItem(position)) {
            view.findViewById<TextView>(R.id.licdTitle)?.text = name
            // The country is upper-cased and put before the plate, so country zh with plate 123
            // shows as "ZH 123".
            view.findViewById<TextView>(R.id.licdSubTitle)?.text = "${country?.uppercase()} $plate"
        }

        // Only the row at position 0 shows the up arrow.
        view.findViewById<View>(R.id.licdArrowUp).setVisibleIf(position == 0)

        view.findViewById<AppCompatImageView>(R.id.licdIcon).setImageDrawable(
            getVehicleIcon(view.context, getItem(position))
        )

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: getLayoutInflater().inflate(R.layout.list_item_car_selected, parent, false)
        val vehicle = items[position]
        // The plate is shown instead when the name is null or empty.
        val text = if (vehicle.name.isNullOrEmpty()) vehicle.plate else vehicle.name
        (view as? TextView)?.setText(text)
        val startDrawable = getVehicleIcon(view.context, items[position])
        val endDrawable = AppCompatResources.getDrawable(view.context, R.drawable.ic_arrow_down_black_24dp)
        (view as? TextView)?.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable, null)
        return view
    }

    /**
     * A CAR gets the car icon, and every other type gets the motorbike icon.
     */
    private fun getVehicleIcon(context: Context, vehicle: Vehicle) =
        AppCompatResources.getDrawable(context, if (vehicle.type == Vehicle.VehicleType.CAR) R.drawable.ic_black_car else R.drawable.ic_motorbike)

    override fun getItem(position: Int): Vehicle = items[position]

    override fun getCount(): Int = items.size

    /**
     * The ids are just positions, so they change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}

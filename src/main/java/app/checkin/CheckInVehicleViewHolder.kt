/*
 * Shows the vehicle used for check-in as a single text row with a leading icon, and makes the row
 * tappable when a handler is given. The item view itself is the TextView, so binding works on a
 * cast itemView rather than on named binding fields. With a click handler, the row takes the
 * theme's selectable background and taps forward the bound vehicle. A tap on a row without a
 * vehicle does nothing.
 */
package app.checkin

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bulletins.ext.getDrawableCompat
import app.resources7.Drawables
import app.resources7.StringResources2
import app.ui.binding5.ItemCheckinVehicleBinding
import app.util3.describe
import app.util3.iconFor
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.domain.model.CheckInVehicleRVItemModel

class CheckInVehicleViewHolder(
    parent: ViewGroup,
    private val onVehicleClick: ((Vehicle) -> Unit)?
) : BindingViewHolder<CheckInVehicleRVItemModel, ItemCheckinVehicleBinding>(
    ItemCheckinVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
)
{
    override fun onBind(item: CheckInVehicleRVItemModel?)
    {
        super.onBind(item)

        // The cast requires the inflated root view to be a TextView; any other root type throws
        // here.
        val binding = itemView as TextView

        val model = item?.vehicle
        // falls back to the "no cars" text when there is no vehicle or no description for it
        val caption = model?.describe() ?: itemView.context.getString(StringResources2.NoCarsAdded)
        binding.text = caption
        // With no vehicle the generic black car icon is used.
        val icon = if (model != null) model.iconFor() else Drawables.ic_black_car
        // Only the left drawable slot is set; the top, right and bottom slots are cleared to null.
        binding.setCompoundDrawablesWithIntrinsicBounds(binding.context.getDrawableCompat(icon), null, null, null)

        // the row is only clickable when a click handler was given
        if (onVehicleClick != null)
        {
            val outValue = TypedValue()
            // Passing true resolves references, so outValue.resourceId holds the theme's
            // selectable background drawable, which gives the row touch feedback.
            binding.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.setBackgroundResource(outValue.resourceId)

            // The lambda captures this bind's model, so each rebind installs a listener holding
            // the current vehicle.
            binding.setOnClickListener(View.OnClickListener { view ->
                handleVehicleClick(model, this, view)
            })
        }

    }

    private fun handleVehicleClick(
        model: Vehicle?,
        holder: CheckInVehicleViewHolder,
        view: View?
    )
    {
        if (model != null)
        {
            // The !! holds because the listener is only installed when onVehicleClick is non-null,
            // and that constructor property is a val.
            holder.onVehicleClick!!.invoke(model)
        }
    }

}

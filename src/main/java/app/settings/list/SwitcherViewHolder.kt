/*
 * Binds a settings row with an on/off control for a ToggleItem, showing its title and setting the
 * control from its isActive flag. Each change of the control flips the item's flag and hands the
 * item to the callback given at construction.
 */
package app.settings.list

import android.view.ViewGroup
import android.widget.CompoundButton
import app.bulletins.ext.makeGone
import app.traffic6.ToggleItem
import app.ui.binding.BindingViewHolder
import app.ui.binding.ListItemSettingsMainBinding

class SwitcherViewHolder(
    parent: ViewGroup,
    private val switcherCallback: (ToggleItem) -> Unit
) : BindingViewHolder<ToggleItem, ListItemSettingsMainBinding>(parent, ListItemSettingsMainBinding::inflate) {

    fun bindSwitcher(item: ToggleItem?) {
        super.onBind(item)

        // A null item returns right after onBind, leaving the row's views and listener as they
        // were.
        val temp = item ?: return

        with(binding) {
            title.setText(temp.title)
            // The old listener is cleared first so a recycled row's listener does not fire here
            // with the previous item.
            control.setOnCheckedChangeListener(null)
            control.isChecked = temp.isActive
            desc.makeGone()
            icon.makeGone()

            val holder = this@SwitcherViewHolder
            control.setOnCheckedChangeListener { button, isChecked ->
                holder.onSwitchToggled(temp, holder, button, isChecked)
            }
        }
    }

    private fun onSwitchToggled(
        item: ToggleItem,
        holder: SwitcherViewHolder,
        view: CompoundButton,
        isChecked: Boolean
    ) {
        // The new state comes from flipping isActive, not from isChecked. The item and the control
        // agree because binding set the control from isActive.
        item.isActive = !item.isActive

        val temp = holder.switcherCallback
        temp.invoke(item)
    }
}

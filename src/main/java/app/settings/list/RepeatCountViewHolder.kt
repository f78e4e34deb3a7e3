/*
 * Binds the settings row for the traffic audio repeat count: a fixed localized title, the count as
 * its description, and the icon and control hidden. A click anywhere on the row runs the callback
 * given at construction.
 */
package app.settings.list

import android.view.View
import android.view.ViewGroup
import app.bulletins.ext.makeGone
import app.resources7.StringResources2
import app.strings2.StringResources
import app.traffic6.RepeatCountItem
import app.ui.binding.BindingViewHolder
import app.ui.binding.ListItemSettingsMainBinding

class RepeatCountViewHolder(
    parent: ViewGroup,
    private val toggleRepeatCountCallback: () -> Unit
) : BindingViewHolder<RepeatCountItem, ListItemSettingsMainBinding>(parent, ListItemSettingsMainBinding::inflate) {

    fun bindRepeatCount(item: RepeatCountItem?) {
        super.onBind(item)

        with(binding) {
            title.setText(StringResources.getInstance().getString2(StringResources2.QPTrafficAudioRepeatCount))
            // A null item or null count sets a null text, so a reused row shows an empty
            // description rather than an earlier count.
            desc.text = item?.count?.toString()
            icon.makeGone()
            control.makeGone()

            val holder = this@RepeatCountViewHolder
            holder.itemView.setOnClickListener {
                holder.onItemClicked(it)
            }
        }
    }

    private fun onItemClicked(view: View) {
        val temp = toggleRepeatCountCallback
        temp.invoke()
    }
}

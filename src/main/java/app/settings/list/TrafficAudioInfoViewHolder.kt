/*
 * Binds a settings row that shows only the fixed localized traffic audio info title, with the
 * description and control hidden. The item goes to onBind but its contents are never read, and the
 * icon is left as it was.
 */
package app.settings.list

import android.view.ViewGroup
import app.bulletins.ext.makeGone
import app.resources7.StringResources2
import app.strings2.StringResources
import app.traffic6.SeparatorItem
import app.ui.binding.BindingViewHolder
import app.ui.binding.ListItemSettingsMainBinding

class TrafficAudioInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<SeparatorItem,
                          ListItemSettingsMainBinding>(parent, ListItemSettingsMainBinding::inflate) {

    fun bindAudioInfo(item: SeparatorItem?) {
        super.onBind(item)
        with(binding) {
            title.setText(StringResources.getInstance().getString2(StringResources2.QPTrafficAudioInfo))
            desc.makeGone()
            control.makeGone()
        }
    }
}

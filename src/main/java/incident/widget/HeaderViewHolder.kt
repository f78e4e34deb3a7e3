/*
 * Binds the header row of the incident list: it inflates the header layout into the parent without
 * attaching it, then shows the model's title as the root view's text.
 */
package incident.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BindingViewHolder
import ch.tcs.android.traffic2020.model.local.mainwidgets.HeaderModel
import app.ui.binding.ListItemIncidentHeaderBinding

class HeaderViewHolder(
    private val parent: ViewGroup
) : BindingViewHolder<HeaderModel, ListItemIncidentHeaderBinding>(
    ListItemIncidentHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {

    override fun onBind(model: HeaderModel?) {
        super.onBind(model)

        // A null model sets the text to null, which clears any title left from an earlier bind.
        binding.root.text = model?.title
    }
}

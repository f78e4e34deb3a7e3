/*
 * Binds one incident row. It looks up the icon, star, header and footer views by id once, then on
 * each bind fills them from an IncidentModel. The star appears only for videos and shows whether
 * the incident is a favorite. Because holders are recycled, every bind sets the click handlers and
 * selected state again, and it clears the star's handler for non-videos so that a previous video's
 * handler is not kept.
 */
package incident.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ids.DrawableResources
import app.ids.ViewIds
import app.ui.binding.BindingViewHolder
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel
import app.bulletins.ext.setVisibleIf
import app.bulletins.ext.tintImage

class IncidentViewHolder(
    binding: ViewBinding,
    private val parent: ViewGroup,
    private val clickListener: (IncidentModel) -> Unit,
    private val onFavoriteClickListener: (IncidentModel) -> Unit
) : BindingViewHolder<IncidentModel, ViewBinding>(binding) {

    /**
     * findViewById gives null if the layout lacks the id, which is why every use below is
     * null-safe.
     */
    private val iconView = binding.root.findViewById<ImageView>(ViewIds.liiIconImageView)
    private val favoriteView = binding.root.findViewById<ImageView>(ViewIds.liiFavoriteImageView)
    private val headerView = binding.root.findViewById<TextView>(ViewIds.liiHeaderTextView)
    private val footerView = binding.root.findViewById<TextView>(ViewIds.liiFooterTextView)

    /**
     * A null model changes nothing, so the views keep whatever the last bind put in them.
     */
    override fun onBind(model: IncidentModel?) {
        super.onBind(model)

        model?.let { incident ->
            iconView?.setImageResource(incident.iconRes)
            iconView?.tintImage(incident.iconColorTintRes)

            headerView?.text = incident.event.name
            footerView?.text = incident.event.dictionary?.description

            headerView?.setVisibleIf(incident.event.name.isNotEmpty())
            // The footer is hidden when the description is missing or empty.
            footerView?.setVisibleIf(!incident.event.dictionary?.description.isNullOrEmpty())


            // show favorite if it's a video in the list
            favoriteView?.setVisibleIf(incident.isVideo)
            if (incident.isVideo) {

                // we should show a plus sign, if it is some video that is not in the favorites
                favoriteView?.setImageResource(
                    if (incident.isFavorite) DrawableResources.ic_star_minus else DrawableResources.ic_star_plus
                )

                favoriteView?.setOnClickListener { view ->
                    onFavoriteClicked(incident, view)
                }
            } else {
                favoriteView?.setOnClickListener(null)
            }

            binding.root.setOnClickListener { view ->
                onItemClicked(incident, view)
            }

            // The root is marked as selected only while this incident is focused.
            binding.root.isSelected = incident.isFocused
        }
    }

    private fun onFavoriteClicked(item: IncidentModel, view: View) {
        onFavoriteClickListener.invoke(item)
    }

    private fun onItemClicked(item: IncidentModel, view: View) {
        clickListener.invoke(item)
    }
}

/*
 * Binds the event title row: gives the title view a fixed transition name, then shows the title
 * and subtitle, hiding each one when it is missing.
 */
package eventdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding4.EventDetailsTitleBinding
import app.eventdetails.TextItem

class EventTitleViewHolder(
    parent: ViewGroup
) : BindingViewHolder<TextItem, EventDetailsTitleBinding>(
    EventDetailsTitleBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {

    override fun onBind(item: TextItem?) {
        super.onBind(item)

        // The same fixed name is set on every bind, so a shared-element transition can match the
        // title by this string.
        ViewCompat.setTransitionName(binding.titleView, "event_title")

        val title = item?.text?.title
        // Null or empty text hides the view. It is made visible again here, so a recycled row
        // shows a later non-empty title.
        if (title.isNullOrEmpty()) {
            binding.titleView.makeGone()
        } else {
            binding.titleView.text = title
            binding.titleView.makeVisible()
        }

        val subtitle = item?.text?.subtitle
        // Treated like the title: gone when null or empty, and made visible again otherwise so
        // recycled rows recover.
        if (subtitle.isNullOrEmpty()) {
            binding.secondaryTitleView.makeGone()
        } else {
            binding.secondaryTitleView.text = subtitle
            binding.secondaryTitleView.makeVisible()
        }
    }

}

/*
 * Renders a check-in promo list row: on each bind the row's root view, cast to a TextView, shows
 * the model's label parsed as HTML. A tap anywhere on the row calls the onPromoClick callback
 * given to the constructor.
 */
package app.checkin

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInPromoRVItemModel
import app.ui.binding5.ListItemCheckinPromoBinding

class CheckInPromoViewHolder(
    parent: ViewGroup,
    private val onPromoClick: () -> Unit
) : BindingViewHolder<CheckInPromoRVItemModel, ListItemCheckinPromoBinding>(
    binding = ListItemCheckinPromoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {

    override fun onBind(model: CheckInPromoRVItemModel?) {
        super.onBind(model)
        // A null model or label sets no text, so a recycled row keeps whatever text it showed
        // before.
        model?.label?.let {
            val textView = itemView as TextView
            textView.text = Html.fromHtml(it)
        }
        // Setting the listener on every bind replaces the previous one, so one tap gives one
        // callback.
        itemView.setOnClickListener(::onPromoItemClick)
    }

    private fun onPromoItemClick(view: View) {
        onPromoClick()
    }
}

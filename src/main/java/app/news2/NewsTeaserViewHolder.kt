/*
 * Binds a NewsTeaser to a list row by rendering its teaser text as HTML in black. Row clicks go to
 * a listener that can be set or replaced at any time.
 */
package app.news2

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bulletins.ext.getColorCompat
import app.resources7.ColorResources
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.newsmodule.data.models.NewsTeaser
import news.teaser.teaserText
import newsbinding.NewsTeaserBinding

class NewsTeaserViewHolder(context: Context, parent: ViewGroup?) :
        BindingViewHolder<NewsTeaser, NewsTeaserBinding>(NewsTeaserBinding.inflate(LayoutInflater.from(context), parent, false)) {

    private var onItemClickListener: ((NewsTeaser) -> Unit)? = null

    override fun onBind(item: NewsTeaser?) {
        binding.teaserTextView.apply {
            // A null item or missing teaser text shows empty text instead of failing.
            text = Html.fromHtml(item?.teaserText ?: "")
            setTextColor(context.getColorCompat(ColorResources.black))
        }
        // The lambda reads onItemClickListener when the click happens, so a listener set after
        // binding still applies. A null item makes the click do nothing.
        itemView.setOnClickListener { item?.apply { onItemClickListener?.invoke(this) } }
    }

    fun setOnItemClickListener(listener: ((NewsTeaser) -> Unit)?) {
        onItemClickListener = listener
    }

}

/*
 * Binds a fixed list of NewsTeaser items to NewsTeaserViewHolder rows, one row per list element,
 * and passes each row the current click listener when binding it.
 */
package app.newsui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news2.NewsTeaserViewHolder
import ch.tcs.android.newsmodule.data.models.NewsTeaser

class NewsTeaserAdapter(private val context: Context,
                        private val items: List<NewsTeaser>) : RecyclerView.Adapter<NewsTeaserViewHolder>() {

    private var onItemClickListener: ((NewsTeaser) -> Unit)? = null

    override fun onBindViewHolder(holder: NewsTeaserViewHolder, position: Int) {
        holder.onBind(items[position])
        // The listener is reapplied on every bind, so one set later reaches only rows bound
        // afterwards; visible rows keep the previous listener until they are rebound.
        holder.setOnItemClickListener(onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsTeaserViewHolder {
        return NewsTeaserViewHolder(context, parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: ((NewsTeaser) -> Unit)?) {
        onItemClickListener = listener
    }
}

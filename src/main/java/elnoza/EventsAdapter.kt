/*
 * Shows events in a RecyclerView, with every row built as a FragmentInjectorTarget that receives
 * the category holder and the click callback. updateItems diffs the current list against the new
 * one with EventDiffCallback, swaps the list in, then dispatches the changes so that only affected
 * rows rebind.
 */
package elnoza

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.events2.CategoryHolder
import res.R
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import ch.tcs.android.tcsevents.domain.model.EventDiffCallback

class EventsAdapter(
    private val categoryManager: CategoryHolder,
    private val onItemClickListener: (pos: Int, imgView: ImageView, titleView: TextView) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<EventsResponseItem> = listOf()

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<EventsResponseItem>) {
        // Computed before items is replaced, because the callback needs the old list; true turns
        // on move detection.
        val diffResult = DiffUtil.calculateDiff(EventDiffCallback(items, newItems), true)
        items = newItems

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = items[position]
        when (holder) {
            is FragmentInjectorTarget -> {
                holder.onBind(event)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_event -> FragmentInjectorTarget(parent,categoryManager,onItemClickListener)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * The layout id serves as the single view type, matching the only case onCreateViewHolder
     * accepts.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_event
}

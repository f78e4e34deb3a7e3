/*
 * Shows an event's details as a RecyclerView list in which each EventDetailsItem subtype gets its
 * own row layout and view holder. The layout resource id doubles as the view type: getItemViewType
 * picks it from the item's class, and onCreateViewHolder maps it back to a holder, passing along
 * the click, lifecycle and image callbacks given to the constructor. onBindViewHolder then hands
 * each item to its matching holder, and recycling lets the slider holder drop its callbacks.
 */
package app.eventdetails

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.events2.CategoryHolder
import app.resources4.Layout2
import eventdetail.EventContactHolder
import eventdetail.EventDetailsViewHolder
import eventdetail.EventInfoHolder
import eventdetail.EventNavigationHolder
import eventdetail.EventSliderHolder
import eventdetail.EventTitleViewHolder

class EventDetailsAdapter(
        private val activity: Activity,
        private val lifecycle: Lifecycle,
        private val items: List<EventDetailsItem>,
        private val categoryManager: CategoryHolder,
        private val onPrevClick: () -> Unit,
        private val onNextClick: () -> Unit,
        private val imageLoadedCallback: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each branch must have a counterpart in onCreateViewHolder, or that row fails with an
     * exception when it is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PageRange -> Layout2.list_item_event_details_navigation
            is OverviewItem -> Layout2.list_item_event_details_image
            is TextItem -> Layout2.list_item_event_details_title
            is ScheduleItem -> Layout2.list_item_event_details_info
            is LocationItem -> Layout2.list_item_event_details_desc
            is ContactItem -> Layout2.list_item_event_details_footer
            else -> throw IllegalArgumentException("unknown view type at position $position")
        }
    }

    /**
     * A holder is bound only when the item at that position has the type it expects; on a mismatch
     * the row is left unbound without any error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is EventNavigationHolder -> if (item is PageRange) holder.onBind(item)
            is EventSliderHolder -> if (item is OverviewItem) holder.onBind(item)
            is EventTitleViewHolder -> if (item is TextItem) holder.onBind(item)
            is EventInfoHolder -> if (item is ScheduleItem) holder.onBind(item)
            is EventDetailsViewHolder -> if (item is LocationItem) holder.onBind(item)
            is EventContactHolder -> if (item is ContactItem) holder.onBind(item)
        }
    }

    /**
     * Only the navigation, slider and description holders get the constructor's callbacks,
     * activity or lifecycle; the other holders need only the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Layout2.list_item_event_details_navigation -> EventNavigationHolder(parent, onPrevClick, onNextClick)
            Layout2.list_item_event_details_image -> EventSliderHolder(parent, categoryManager, imageLoadedCallback)
            Layout2.list_item_event_details_title -> EventTitleViewHolder(parent)
            Layout2.list_item_event_details_info -> EventInfoHolder(parent)
            Layout2.list_item_event_details_desc -> EventDetailsViewHolder(parent, activity, lifecycle)
            Layout2.list_item_event_details_footer -> EventContactHolder(parent)

            else -> {
                throw IllegalArgumentException("unknown view type")
            }
        }
    }

    /**
     * Runs when a row leaves use, so the slider holder clears its callbacks before RecyclerView
     * binds it to another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is EventSliderHolder)
            holder.clearCallbacks()
    }

    /**
     * The list is fixed for this adapter's lifetime, so the count never changes after
     * construction.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}

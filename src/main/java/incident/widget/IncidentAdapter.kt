/*
 * Drives a RecyclerView list that mixes section headers and incident rows, with diffing done by
 * BottomSheetModelDiff. setItems keeps its own copy of the full list in items and submits it. The
 * filter always searches that copy and only submits the result, so narrowing the search never
 * loses rows. Each view type is the row's layout id, and that one value is used to create holders,
 * bind them, and tell the sticky-header logic which positions are headers.
 */
package incident.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import ch.tcs.android.traffic2020.model.local.mainwidgets.BottomSheetModelDiff
import ch.tcs.android.traffic2020.model.local.mainwidgets.HeaderModel
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel
import ch.tcs.android.traffic2020.model.local.mainwidgets.TrafficWidgetModel
import app.ui.binding.ListItemIncidentBinding
import stickyheader.StickyHeaderInterface
import java.util.Locale

class IncidentAdapter(
    private val clickListener: (IncidentModel) -> Unit,
    private val onFavoriteClickListener: (IncidentModel) -> Unit
) : ListAdapter<TrafficWidgetModel, RecyclerView.ViewHolder>(BottomSheetModelDiff), StickyHeaderInterface, Filterable {

    private val items = arrayListOf<TrafficWidgetModel>()

    /**
     * The safe casts mean nothing is bound when the header view is not a TextView, and the text is
     * set to null when the item at headerPosition is not a HeaderModel.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val textView = header as? TextView
        val headerItem = getItem(headerPosition) as? HeaderModel

        textView?.text = headerItem?.title
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return LayoutIds.list_item_incident_header
    }

    /**
     * With a non-null list, both the stored copy and the shown list become newItems, so a later
     * empty query brings back every row.
     */
    fun setItems(newItems: List<TrafficWidgetModel>?) {
        items.clear()

        newItems?.let {
            items.addAll(newItems)
            submitList(it)
        }
    }

    fun getItems(): List<TrafficWidgetModel> = items

    /**
     * The view type is the layout id itself. The when has no else, so HeaderModel and
     * IncidentModel must cover every TrafficWidgetModel for it to compile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderModel -> LayoutIds.list_item_incident_header
            is IncidentModel -> LayoutIds.list_item_incident
        }
    }

    /**
     * These casts hold because onCreateViewHolder chose the holder class from this same item's
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.onBind(getItem(position) as HeaderModel)
            is IncidentViewHolder -> holder.onBind(getItem(position) as IncidentModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            LayoutIds.list_item_incident_header -> {
                HeaderViewHolder(parent)
            }

            LayoutIds.list_item_incident -> {
                IncidentViewHolder(
                    ListItemIncidentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent,
                    clickListener,
                    onFavoriteClickListener
                )
            }

            else -> {
                // Any view type other than the two layout ids is rejected.
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    override fun isHeader(position: Int): Boolean {
        return isHeaderPosition(position)
    }

    fun isHeaderPosition(position: Int): Boolean {
        return getItemViewType(position) == LayoutIds.list_item_incident_header
    }

    /**
     * Walks back from itemPosition to the nearest header, and position 0 is the fallback without
     * being checked. For example, with headers at 0 and 4, item 6 checks 6, 5 and 4 and returns 4,
     * while item 3 checks 3, 2 and 1 and returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var currentPosition = itemPosition
        while (currentPosition > 0) {
            if (isHeaderPosition(currentPosition)) {
                return currentPosition
            }
            currentPosition--
        }

        return 0
    }

    override fun getFilter(): Filter = object : Filter() {

        // An empty query returns the full stored list. Otherwise a row is kept when any of its
        // text fields contains the query, ignoring case. For example, "Bern" becomes "bern" and
        // matches an incident whose city is "Bern". Fields that are null never match.
        override fun performFiltering(query: CharSequence): Filter.FilterResults {
            val lowercase = query.toString().lowercase()

            val items = if (lowercase.isNotEmpty()) {
                getItems().filter { model ->
                    // non-incident rows and incidents without details always pass
                    val incidentModel = model as? IncidentModel ?: return@filter true
                    val dictionary = incidentModel.event.dictionary ?: return@filter true

                    val lowercaseLocale = Locale.getDefault()

                    return@filter listOf(
                        incidentModel.event.name,
                        dictionary.description,
                        dictionary.address,
                        dictionary.city,
                        dictionary.state,
                        dictionary.roadNo
                    ).any { string ->
                        string?.lowercase(lowercaseLocale)?.contains(lowercase) == true
                    }
                }
            } else {
                getItems()
            }

            return Filter.FilterResults().apply {
                values = items
            }
        }

        // submitList diffs the new list against the rows now shown. If the values are not a list,
        // the cast yields null and ListAdapter shows no rows.
        override fun publishResults(query: CharSequence, results: Filter.FilterResults) {
            @Suppress("UNCHECKED_CAST")
            submitList(results.values as? List<TrafficWidgetModel>)
        }
    }
}

/*
 * Lists contact rows and a show-all row in a RecyclerView. It picks the holder by the item's class
 * and uses layout ids as view types. At most one contact is expanded at a time: each row tap goes
 * through toggleItem, which collapses the previously selected item and records the new one in
 * selectedItem and selectedPosition. Contact-line and show-all taps are passed on to the
 * SupportContactsListener.
 */
package app.contacts.di

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.tcs.R

class SupportContactsAdapter(
    recyclerView: RecyclerView?,
    val items: MutableList<SupportContactListItem> = mutableListOf(),
    private val listener: SupportContactsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val recyclerView: RecyclerView? = recyclerView
    private var selectedItem: SupportContactItem? = null
    /**
     * -1 means no item is selected; otherwise it is the adapter position of the expanded item.
     */
    private var selectedPosition = -1

    private fun refreshItem(position: Int) {
        // Rebinds only when that position's holder is attached. An off-screen row already carries
        // the collapsed flag and shows it when it is next bound.
        val itemToReset = recyclerView?.findViewHolderForAdapterPosition(position) as? SupportContactViewHolder
        if (itemToReset?.item != null) {
            notifyItemChanged(position)
        }
    }

    private fun toggleItem(position: Int, item: SupportContactItem?) {
        if (item == null) {
            return
        }

        item.isExpanded = !item.isExpanded

        notifyItemChanged(position)

        // Example: tapping the expanded item at position 2 again collapses it and clears the
        // selection.
        if (selectedPosition == position && !item.isExpanded) {
            // no item selected
            selectedPosition = -1
            selectedItem = null
            return
        }

        // Example: with item 2 expanded, tapping item 5 expands 5, then collapses and refreshes 2,
        // then selects 5.
        if (selectedPosition != -1 && selectedItem?.isExpanded == true) {
            selectedItem?.isExpanded = false
            refreshItem(selectedPosition)
        }

        selectedPosition = position
        selectedItem = item
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder matches on these same two ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SupportContactItem -> R.layout.row_support_contact
            is ShowAllContactsItem -> R.layout.row_suport_conact_all
            else -> throw IllegalArgumentException("unknown view type at position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The first row never shows its divider; the flag is stored on the item itself.
        if (position == 0) {
            (item as? SupportContactItem)?.showDivider = false
        }
        if (holder is SupportContactViewHolder) {
            holder.onBind(item as? SupportContactItem)
            // Set after onBind on every bind, so row taps reach toggleItem with the position read
            // at tap time.
            holder.itemClickListener = { index, item -> toggleItem(index, item) }
        } else if (holder is ContactViewHolder) {
            holder.itemView.setOnClickListener { listener.onShowAllClicked() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.row_support_contact -> SupportContactViewHolder(parent, listener)
            R.layout.row_suport_conact_all -> ContactViewHolder(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount() = items.size

    interface SupportContactsListener {
        fun onContactTextClicked(string: String)
        fun onShowAllClicked()
    }

}

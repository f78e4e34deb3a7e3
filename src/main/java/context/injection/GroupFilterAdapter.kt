/*
 * Shows a filter list of titles, dividers and checkable categories in a RecyclerView and keeps
 * parent and child checkboxes in step. Each FilterItem subtype maps to a layout id that also
 * serves as the view type, which onCreateViewHolder turns back into a holder. Checkbox clicks edit
 * the shared items list in place, rebind the affected rows and then fire onSelectedItemsChanged.
 * getSelectedCategories reads that same list to report the current selection.
 */
package context.injection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources4.Layout2
import app.ui.binding4.FilterGroupCheckBinding
import app.ui.binding4.FilterGroupDividerBinding
import app.ui.binding4.FilterGroupTitleBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.tcsevents.data.network.response.Category

class GroupFilterAdapter(
    private val context: Context,
    var items: MutableList<FilterItem>,
    val onSelectedItemsChanged: () -> Unit,
    private val type: GroupFilterType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Layout ids double as view types, and the when needs no else branch because FilterItem is
     * sealed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TitleItem -> Layout2.list_item_filter_group_title
            is DividerItem -> Layout2.list_item_filter_group_divider
            is CategoryItem -> Layout2.list_item_filter_group_check
        }
    }

    /**
     * Reverses getItemViewType; any view type not produced there throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Layout2.list_item_filter_group_title -> TitleViewHolder(context, parent)
            Layout2.list_item_filter_group_divider -> DividerViewHolder(context, parent)
            Layout2.list_item_filter_group_check -> CheckViewHolder(context, parent)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * The safe casts pass null to onBind if a holder and its entry ever disagree, and divider rows
     * get no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.onBind(items[position] as? TitleItem)
            is DividerViewHolder -> {}
            is CheckViewHolder -> holder.onBind(items[position] as? CategoryItem)
            else -> {}
        }
    }

    /**
     * Keeps the caller's list object itself, so later checkbox clicks edit that list, and rebinds
     * every row.
     */
    fun updateItems(items: MutableList<FilterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Selected parent entries are included, so a checked group with two checked children yields
     * three categories.
     */
    fun getSelectedCategories(): List<Category> {
        return items.filterIsInstance<CategoryItem>().filter { it.isSelected }
            .map { it.group }
    }

    /**
     * Counts only child entries: 3 children with 3 selected gives true, and with no children both
     * counts are 0, which also gives true.
     */
    private fun areAllCategoriesSelected(): Boolean {
        val totalCategories =
            items.filterIsInstance<CategoryItem>().filter { !it.isParent }.size
        val selectedCategories =
            items.filterIsInstance<CategoryItem>().filter { !it.isParent && it.isSelected }.size
        return totalCategories == selectedCategories
    }

    inner class CheckViewHolder(context: Context, parent: ViewGroup) :
        BindingViewHolder<CategoryItem, FilterGroupCheckBinding>(
            FilterGroupCheckBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        ) {
        override fun onBind(item: CategoryItem?) {
            // Everything below is skipped unless the inflated root view is a CheckBox; a null item
            // gives no text and an unchecked box.
            val checkbox = itemView as? CheckBox
            checkbox?.text = if (item != null) {
                item.group.name?.trim()
            } else {
                null
            }
            // Detaching the previous listener first stops the isChecked assignment, on a recycled
            // view or a refreshItem rebind, from running a listener and cascading selection
            // changes.
            checkbox?.setOnCheckedChangeListener(null)
            checkbox?.isChecked = item?.isSelected ?: false

            checkbox?.setOnCheckedChangeListener { _, isChecked ->
                if (item != null) {
                    item.isSelected = isChecked
                    // CategoryItem is not a data class, so indexOf finds this exact entry by
                    // reference.
                    this@GroupFilterAdapter.items[this@GroupFilterAdapter.items.indexOf(item)] =
                        item

                    // A parent checkbox toggles every child entry
                    if (isChecked && item.isParent) {
                        // Walks the whole list, so every child entry in it is selected and its row
                        // refreshed one by one.
                        this@GroupFilterAdapter.items.forEachIndexed { index, item ->
                            if (item is CategoryItem && !item.isParent) {
                                item.isSelected = true
                                this@GroupFilterAdapter.items[index] = item
                                refreshItem(item)
                            }
                        }
                    }

                    // Mirror of the branch above: unchecking a parent clears every child entry in
                    // the list.
                    if (!isChecked && item.isParent) {
                        this@GroupFilterAdapter.items.forEachIndexed { index, item ->
                            if (item is CategoryItem && !item.isParent) {
                                item.isSelected = false
                                this@GroupFilterAdapter.items[index] = item
                                refreshItem(item)
                            }
                        }
                    }

                    // Unchecking a child also unchecks the parent
                    if (!isChecked && !item.isParent) {
                        // Takes the first entry flagged isParent, in list order.
                        val parent =
                            this@GroupFilterAdapter.items.filterIsInstance<CategoryItem>()
                                .firstOrNull { it.isParent }
                        if (parent != null) {
                            parent.isSelected = false
                            this@GroupFilterAdapter.items[this@GroupFilterAdapter.items.indexOf(
                                parent
                            )] = parent
                            refreshItem(parent)
                        }
                    }

                    // Once every child is checked, the parent is checked too
                    if (areAllCategoriesSelected()) {
                        // Example: checking the last of three unchecked children makes both counts
                        // 3, so the parent is set and its row rebound without re-firing this
                        // listener.
                        val parent =
                            this@GroupFilterAdapter.items.filterIsInstance<CategoryItem>()
                                .firstOrNull { it.isParent }
                        if (parent != null) {
                            parent.isSelected = true
                            this@GroupFilterAdapter.items[this@GroupFilterAdapter.items.indexOf(
                                parent
                            )] = parent
                            refreshItem(parent)
                        }
                    }

                    // Runs once per click, after every cascaded change is in place.
                    onSelectedItemsChanged.invoke()
                }
            }
        }
    }

    /**
     * Rebinds the row at the item's current position, found by reference.
     */
    fun refreshItem(item: CategoryItem) {
        notifyItemChanged(items.indexOf(item))
    }

    class DividerViewHolder(context: Context, parent: ViewGroup) :
        BindingViewHolder<DividerItem, FilterGroupDividerBinding>(
            FilterGroupDividerBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )

    class TitleViewHolder(context: Context, parent: ViewGroup) :
        BindingViewHolder<TitleItem, FilterGroupTitleBinding>(
            FilterGroupTitleBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        ) {
        /**
         * Expects the title layout's root to be a TextView; a null item clears its text.
         */
        override fun onBind(item: TitleItem?) {
            val text = itemView as? TextView
            text?.text = item?.text
        }
    }

    enum class GroupFilterType { GROUP, CATEGORY }
}

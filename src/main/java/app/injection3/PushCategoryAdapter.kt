/*
 * Shows the push categories of one PushCategoryType as a RecyclerView list with two row kinds,
 * category and subcategory. setItems replaces the data and redraws the whole list. getItemViewType
 * picks the row kind from the item's class, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills that holder and wires a click to the constructor's callback with the row
 * position. The type given at construction decides which columns a row hides, and both the adapter
 * and each subcategory holder request injection from TrafficModule in their init blocks.
 */
package app.injection3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeInvisible
import app.bulletins.ext.makeVisible
import app.helpers.PushCategoryPresenter
import app.service.ModuleSource
import app.ui.binding.ListItemAutobahnBinding
import app.ui.binding.ListItemBaselBinding
import app.ui.binding.BindingViewHolder
import ch.tcs.android.traffic2020.TrafficModule
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import javax.inject.Inject

class PushCategoryAdapter(
    private val type: PushCategoryType,
    private val onClickListener: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        TrafficModule.instance.moduleComponent.provideRouter(ModuleSource()).inject(this)
    }

    private var expanded: Boolean = false

    private val items = mutableListOf<PushCategoryListItem>()
    private val visibleItems = mutableListOf<PushCategoryListItem>()

    /**
     * Copies the data into both lists, so later changes to the caller's list are not seen here; an
     * empty list makes getItemCount return 0.
     */
    fun setItems(data: List<PushCategoryListItem>) {
        items.clear()
        items.addAll(data)
        visibleItems.clear()
        visibleItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CategoryViewHolder) {
            holder.onBind(items[i] as? PushCategoryListItem.CategoryListItem)
        } else if (holder is SubcategoryViewHolder) {
            holder.onBind(items[i] as? PushCategoryListItem.SubCategoryListItem)
        }
        // The lambda captures i as it is at bind time and passes that index on; with a null
        // listener a click does nothing.
        holder.itemView.setOnClickListener {
            onItemClick(i, it)
        }
    }

    // View type 0 is a category row, 1 a subcategory row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return CategoryViewHolder(parent)
            }
            1 -> {
                return SubcategoryViewHolder(parent)
            }
            else -> throw IllegalArgumentException("Wrong view type")
        }
    }


    private fun onItemClick(position: Int, view: View) {
        onClickListener?.invoke(position)
    }


    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Any item that is not a CategoryListItem gets type 1; for example, [category, subcategory,
     * subcategory] yields 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is PushCategoryListItem.CategoryListItem)
            0 else 1
    }

    /**
     * Reads visibleItems, so a click callback can turn its position into the item.
     */
    fun getItem(position: Int): PushCategoryListItem {
        return visibleItems[position]
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    inner class CategoryViewHolder(parent: ViewGroup) : BindingViewHolder<PushCategoryListItem.CategoryListItem, ListItemAutobahnBinding>(
        ListItemAutobahnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {
        override fun onBind(item: PushCategoryListItem.CategoryListItem?) {
            super.onBind(item)

            // For KANTON and CAR_TRAIN the first two columns are removed and text3 gets weight 100
            // to take the row's free width; the as? cast leaves the layout untouched if the params
            // are not LinearLayout ones.
            if (type == PushCategoryType.KANTON || type == PushCategoryType.CAR_TRAIN) {
                binding.text1.makeGone()
                binding.text2Container.makeGone()
                (binding.text3.layoutParams as? LinearLayout.LayoutParams)?.let { it.weight = 100f }
            }
            item?.let {
                binding.text1.text = it.category.categoryName
                // text2 shows the name without its first character, so "A1" becomes "1"; a null
                // name leaves text2 null.
                binding.text2.text = it.category.categoryName?.let { name -> name.drop(1) }
                binding.text3.text = it.category.categoryName

                // For AUTOBAHN only, rows flagged groupHead show text1 and the others hide it with
                // makeInvisible.
                if (type == PushCategoryType.AUTOBAHN) {
                    if (it.groupHead) {
                        binding.text1.makeVisible()
                    } else {
                        binding.text1.makeInvisible()
                    }
                }
            }


        }
    }


    inner class SubcategoryViewHolder(parent: ViewGroup) : BindingViewHolder<PushCategoryListItem.SubCategoryListItem, ListItemBaselBinding>(
        ListItemBaselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        /**
         * Injection runs in init, so pushDataUtils is set before onBind uses it; reading the
         * lateinit field earlier would throw UninitializedPropertyAccessException.
         */
        init {
            TrafficModule.instance.moduleComponent.provideRouter(ModuleSource()).inject(this)
        }

        @Inject
        lateinit var pushDataUtils: PushCategoryPresenter

        override fun onBind(item: PushCategoryListItem.SubCategoryListItem?) {
            super.onBind(item)

            if (type == PushCategoryType.KANTON || type == PushCategoryType.CAR_TRAIN) {
                binding.text1.makeGone()
                binding.text2Container.makeGone()
                (binding.nameContainer.layoutParams as? LinearLayout.LayoutParams)?.let { it.weight = 100f }
            }

            item?.let {
                pushDataUtils.bindCityNames(
                    binding.fromCity,
                    binding.toCity,
                    binding.connector,
                    it.basel
                )
            }
            // The empty-string fallbacks overwrite text left from an earlier bind when the item or
            // its name is null; a name "B2" gives text1 "B2" and text2 "2".
            binding.text1.text = item?.category?.categoryName ?: ""
            binding.text2.text = item?.category?.categoryName?.let { name -> name.drop(1) } ?: ""
        }

    }

}

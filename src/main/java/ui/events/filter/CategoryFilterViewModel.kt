/*
 * Builds and saves the event category filter. loadCategories starts a collection job that feeds
 * CategoriesCollector, which turns loading off and calls publishItems. publishItems rebuilds the
 * rows from the stored filter, and saveSelection writes the chosen categories back and then
 * navigates up. In both directions an empty category list in the stored filter means all types.
 */
package ui.events.filter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.data.EventsRepository
import app.events.navigation.EventsNavigator
import app.events2.AppSettings
import app.events2.CategoryHolder
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.cancelIfActive
import ch.tcs.android.tcsevents.data.network.response.Category
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.isAllTypesSelected
import context.injection.DividerItem
import context.injection.CategoryItem
import context.injection.FilterItem
import context.injection.TitleItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CategoryFilterViewModel(
    private val context: Context,
    private val eventsRepository: EventsRepository,
    private val userPreferenceManager: AppSettings,
    private val eventsModuleNavigator: EventsNavigator,
    private val categoryManager: CategoryHolder
) :
    ViewModel() {
    private val mutableItems: MutableLiveData<List<FilterItem>> = MutableLiveData()
    val items: LiveData<List<FilterItem>> = mutableItems

    /**
     * Internal so that CategoriesCollector can post false to it from the collection.
     */
    internal val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private var loadJob: Job? = null

    fun loadCategories() {
        // Cancelling the earlier job stops an older request from publishing rows after a newer
        // one.
        loadJob.cancelIfActive()
        mutableLoading.value = true
        // viewModelScope runs on the main dispatcher, so the collector's call to publishItems may
        // set LiveData values directly.
        loadJob = viewModelScope.launch {
            eventsRepository.getCategories().collect(
                CategoriesCollector(this@CategoryFilterViewModel)
            )
        }
    }

    /**
     * With null categories, only the title, the all-types row and the divider are published.
     */
    fun publishItems(categories: List<Category>? = null) {
        val filter = userPreferenceManager.getFilter()
        val items = mutableListOf<FilterItem>()

        items.add(
            TitleItem(
                StringResources.getInstance()
                    .getString2(StringResources2.EventsFilterByTypeLabel)
            )
        )

        // "0" is the id of the all-types entry
        items.add(
            CategoryItem(
                Category(
                    "0",
                    StringResources.getInstance()
                        .getString(StringResources2.EventsFilterAllTypesLabel)
                ),
                filter.isAllTypesSelected(),
                true
            )
        )

        items.add(DividerItem)


        // Example: if the stored filter has no categories, every row is checked; if it holds ids 2
        // and 5, only those two rows are checked.
        categories?.forEach { category ->
            val isSelected = filter.categories.isEmpty() || filter.categories.any { item ->
                item.id == category.id
            }
            items.add(CategoryItem(category, isSelected))
        }

        mutableItems.value = items
    }

    fun saveSelection(selectedItems: List<Category>) {
        val filter = userPreferenceManager.getFilter()
        val categories = mutableListOf<Category>()

        // The all-types row with id "0" is left out, so it is never stored as a category.
        selectedItems.forEach {
            if (it.id != "0") {
                categories.add(it)
            }
        }

        // This model exists only to run the all-types check on the new selection.
        val emptyFilter = FilterModel(
            categories = categories
        )

        // Example: with three known types and all three chosen, an empty list is stored, which
        // publishItems later reads as every type selected.
        if (emptyFilter.isAllTypesSelected()) {
            filter.categories = emptyList()
        } else {
            filter.categories = categories
        }
        // The filter is saved before navigation, so the previous screen reads the new value.
        userPreferenceManager.setFilter(filter)
        eventsModuleNavigator.navigateUp()
    }

    /**
     * This extension supplies the known event types to the imported check; a null list from
     * categoryManager counts as empty.
     */
    private fun FilterModel.isAllTypesSelected(): Boolean {
        val allTypes =
            categoryManager.getEventTypes() ?: emptyList()
        return this.isAllTypesSelected(allTypes)
    }
}

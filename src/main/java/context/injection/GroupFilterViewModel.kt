/*
 * Loads event categories, flattens them into filter rows whose checked state comes from the saved
 * filter, and stores the user's final choice. loadCategories starts a collection on viewModelScope
 * that toggles loading and, on each successful result, calls publishCategories, which pushes a new
 * list to items. saveSelection writes the chosen categories back into the saved filter and then
 * leaves the screen.
 */
package context.injection

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.data.EventsRepository
import app.events.navigation.EventsNavigator
import app.events2.AppSettings
import app.network.ApiResult
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.cancelIfActive
import ch.tcs.android.tcsevents.data.network.response.Category
import ch.tcs.android.tcsevents.data.network.response.getGroups
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GroupFilterViewModel(
    private val context: Context,
    private val eventsRepository: EventsRepository,
    private val userPreferenceManager: AppSettings,
    private val eventsModuleNavigator: EventsNavigator
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<FilterItem>>()
    val items: LiveData<List<FilterItem>> = mutableItems
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading
    /**
     * Holds the running collection so a repeated loadCategories can cancel it before starting
     * another.
     */
    private var categoriesJob: Job? = null

    fun loadCategories() {
        categoriesJob.cancelIfActive()
        // Set before launching; each emission clears it whether or not the result is a success, so
        // a failure ends loading but leaves items unchanged.
        mutableLoading.value = true
        categoriesJob = viewModelScope.launch {
            eventsRepository.getCategories()
                .collect {
                    mutableLoading.postValue(false)

                    if (it is ApiResult.Success) publishCategories(it.value.getGroups())
                }
        }
    }

    /**
     * Row order is one title, then for each group its parent entry, a divider and its children;
     * null categories yield only the title.
     */
    fun publishCategories(categories: List<Category>? = null) {
        val items = mutableListOf<FilterItem>()
        val filterModel = userPreferenceManager.getFilter()

        items.add(
            TitleItem(StringResources.getInstance().getString2(StringResources2.EventsFilterByGroupLabel))
        )

        categories?.forEach {
            // An empty saved group list checks every entry. Example: saved ids [5] with group 5
            // holding child 7 checks the parent and leaves child 7 unchecked.
            val isChecked = filterModel.groups.isEmpty() || filterModel.groups.any { model ->
                model.id == it.id
            }
            items.add(CategoryItem(it, isChecked, true))
            items.add(DividerItem)

            it.children?.forEach { child ->
                val isCheckedChild =
                    filterModel.groups.isEmpty() || filterModel.groups.any { model ->
                        model.id == child.id
                    }
                items.add(CategoryItem(child, isCheckedChild))
            }
        }

        mutableItems.value = items
    }

    /**
     * Saving an empty selection makes publishCategories treat every entry as checked on the next
     * load.
     */
    fun saveSelection(selectedItems: List<Category>) {
        with(userPreferenceManager.getFilter()) {
            groups = selectedItems
            userPreferenceManager.setFilter(this)
        }

        eventsModuleNavigator.navigateUp()
    }
}

/*
 * Drives an event search screen. loadEvents reads the stored filter and runs a repository search
 * in viewModelScope. Each emitted result goes to SearchResultCollector, which sorts successful
 * results with FilterComparator, hands them to the events holder and publishes them, with the
 * filter, through LiveData. The clear and reset methods each rewrite one part of the stored filter
 * and then reload, so the stored settings are the state every search reads. The navigation methods
 * only forward to the navigator.
 */
package app.events.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.data.EventsRepository
import app.events.navigation.EventsNavigator
import app.events2.AppSettings
import app.events2.CategoryHolder
import app.events2.EventsHolder
import app.eventui.DialogHelper
import app.network.ApiResult
import app.util3.cancelIfActive
import ch.tcs.android.tcsevents.data.network.response.EventsResponse
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.PeriodType
import ch.tcs.android.tcsevents.domain.model.isAllGroupsSelected
import ch.tcs.android.tcsevents.domain.model.isAllTypesSelected
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventsSearchViewModel(
    private val navigator: EventsNavigator,
    private val eventsManager: EventsHolder,
    private val dialogUtils: DialogHelper,
    private val userPreferenceManager: AppSettings,
    private val eventsRepository: EventsRepository,
    val categoryManager: CategoryHolder
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<EventsResponseItem>>()
    val items: LiveData<List<EventsResponseItem>> = mutableItems
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableFilter = MutableLiveData<FilterModel>()
    val filter: LiveData<FilterModel> = mutableFilter
    /**
     * Holds the search currently running, so the next call to loadEvents can cancel it before
     * launching another one.
     */
    private var searchJob: Job? = null

    fun loadEvents(query: String? = "") {
        // The job is copied to a local first because the property is reassigned just below to the
        // new search.
        val localJob = searchJob
        localJob.cancelIfActive()

        // The filter is read once, before launching, so a filter stored while this search runs is
        // only used by the next call.
        val filterModel = userPreferenceManager.getFilter()
        searchJob = viewModelScope.launch {
            mutableLoading.value = true
            // collect suspends until the repository flow completes, so loading stays true for the
            // whole search.
            eventsRepository.search(query, filterModel).collect(
                SearchResultCollector(filterModel)
            )
            mutableLoading.value = false
        }
    }

    fun resetDateFilter() {
        // Period FUTURE with both date bounds set to null drops any custom date range while
        // keeping every other filter setting.
        val filterModel = userPreferenceManager.getFilter().copy(period = PeriodType.FUTURE, fromDate = null, toDate = null)
        userPreferenceManager.setFilter(filterModel)
        // Reloads with the default empty query, so earlier search text is not reapplied.
        loadEvents()
    }

    fun clearGroups() {
        val filterModel =  userPreferenceManager.getFilter().copy(groups = emptyList())
        userPreferenceManager.setFilter(filterModel)
        loadEvents()
    }

    fun clearTypes() {
        val filterModel = userPreferenceManager.getFilter().copy(categories = emptyList())
        userPreferenceManager.setFilter(filterModel)
        loadEvents()
    }

    fun areAllGroupsSelected(): Boolean {
        val currentFilter = userPreferenceManager.getFilter()
        // A null list from the holder is treated as empty before the check.
        val allGroups = categoryManager.getGroups() ?: emptyList()
        return currentFilter.isAllGroupsSelected(allGroups)
    }

    fun areAllTypesSelected(): Boolean {
        val currentFilter = userPreferenceManager.getFilter()
        val allTypes = categoryManager.getEventTypes() ?: emptyList()
        return currentFilter.isAllTypesSelected(allTypes)
    }

    override fun onCleared() {
        val filterModel = userPreferenceManager.getFilter()
        // Only the sort type and groups survive; every other filter falls back to its default
        userPreferenceManager.setFilter(
            FilterModel(filterModel.sortType, filterModel.groups)
        )
        super.onCleared()
    }


    /**
     * Only reorders the list; every item in eventsList is kept.
     */
    private fun applyFilter(
        filterModel: FilterModel,
        eventsList: List<EventsResponseItem>
    ): List<EventsResponseItem> {
        return eventsList.sortedWith<EventsResponseItem>(FilterComparator(filterModel))
   }

    fun navigateToFilterSettings() {
        navigator.navigateToEventList()
    }

    fun openEventDetails(position: Int, eventImage: ImageView, eventTitle: TextView) {
        navigator.navigateToEventDetailByIdWithSharedElements(position,eventImage,eventTitle)
    }

    fun navigateToGroupFilter() {
        navigator.navigateToEventCategories()
    }

    fun navigateToCategoryFilter() {
        navigator.navigateToEventArchive()
    }

    fun navigateToDateFilter() {
        navigator.navigateToEventsHome()
    }

    /**
     * Bound to the filter snapshot taken when the search started, so the published results and
     * filter always match the filter the search ran with.
     */
    private inner class SearchResultCollector(private val model: FilterModel) :
        FlowCollector<ApiResult<EventsResponse>> {
        override suspend fun emit(value: ApiResult<EventsResponse>) {
            val filteredEvents: List<EventsResponseItem>

            // Any value that is not ApiResult.Success is ignored, and items and filter keep their
            // previous values.
            if (value is ApiResult.Success) {
                filteredEvents = applyFilter(model, value.value)
                // The holder and items receive the same sorted list.
                eventsManager.setEvents(filteredEvents)
                mutableItems.value = filteredEvents
                mutableFilter.value = model
            }
        }
    }
}

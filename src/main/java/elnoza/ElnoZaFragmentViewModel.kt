/*
 * Loads events for the main events screen and exposes them, sorted, as LiveData. loadEvents runs
 * in viewModelScope: it fills the category holder if it is empty and reads the saved filter from
 * AppSettings. It then searches the repository with that filter, sorts each successful result and
 * pushes it to both the EventsHolder and the LiveData, along with the filter that was used. The
 * click handlers only forward to EventsNavigator.
 */
package elnoza

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.categories.GetCategoriesUseCase
import app.events.data.EventsRepository
import app.events.navigation.EventsNavigator
import app.events2.AppSettings
import app.events2.CategoryHolder
import app.events2.EventsHolder
import app.network.ApiResult
import app.usecase.UseCase
import ch.tcs.android.tcsevents.data.network.response.Category
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.SortType
import ch.tcs.android.tcsevents.domain.model.isAllGroupsSelected
import app.util3.cancelIfActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ui.BaseUseCase

class ElnoZaFragmentViewModel(
    private val navigator: EventsNavigator,
    private val eventsManager: EventsHolder,
    val categoryManager: CategoryHolder,
    private val userPreferenceManager: AppSettings,
    private val eventsRepository: EventsRepository,
    private val getCategoriesUseCase: GetCategoriesUseCase
) : BaseUseCase() {

    private val _events = MutableLiveData<List<EventsResponseItem>>()
    val items: LiveData<List<EventsResponseItem>> = _events

    private val _filter = MutableLiveData<FilterModel>()
    val filter: LiveData<FilterModel> = _filter

    private var loadJob: Job? = null

    private fun handleCategoriesLoaded(result: List<Category>) {
        Log.i("UseCase","handleCategoriesLoaded")

        categoryManager.setCategories(result)
    }

    /**
     * Returns a new sorted list. DATE orders by start time and PRICE by the members' price, with
     * null keys placed first, since sortedBy treats null as lowest. DISTANCE keeps the repository
     * order.
     */
    private fun sortEvents(filter: FilterModel, events: List<EventsResponseItem>): List<EventsResponseItem> {
       return when (filter.sortType) {
           SortType.DATE -> {
                events.sortedBy {
                    it.time?.from
                }
           }
            SortType.PRICE -> {
                events.sortedBy {
                    it.prices?.tcsMembers
                }
            }
            SortType.DISTANCE -> {
                events
            }
        }

    }

    /**
     * True when the saved filter covers every group; a null group list counts as empty.
     */
    fun areAllGroupsSelected(): Boolean {
        return userPreferenceManager.getFilter().isAllGroupsSelected(categoryManager.getGroups().orEmpty())
    }

    fun loadEvents(text: String = "") {
        // Cancels any earlier search so its results stop arriving; for example, two quick queries
        // leave only the second one running.
        loadJob.cancelIfActive()
        loadJob = viewModelScope.launch {
            setLoading(true)
            // Categories are fetched only while the holder is empty; a failure goes to
            // handleFailure and the search still runs.
            if (categoryManager.getCount() == 0) {
                getCategoriesUseCase.run(UseCase.NoParams()).fold(::handleFailure, ::handleCategoriesLoaded)
            }

            val filter = userPreferenceManager.getFilter()

            val groups = if (filter.groups.isNotEmpty()) filter.groups else listOf()

            val filterModel = FilterModel(filter.sortType, groups)

            // Only Success results are used, and every other ApiResult is dropped.
            // setLoading(false) below is reached only once this flow completes.
            eventsRepository.search(text, filterModel).collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            Log.i("UseCase", "Events loaded")
                            val sortedEvents = sortEvents(filterModel, result.value)

                            eventsManager.setEvents(sortedEvents)
                            _events.value = sortedEvents
                            _filter.value = filterModel
                        }
                        else -> {}
                    }
                }
            setLoading(false)
        }

    }

    fun onFilterClicked() {
        navigator.navigateToHome()
    }

    fun onGroupsClicked() {
        navigator.navigateToSearch()
    }

    fun onSortClicked() {
        navigator.navigateToEventCalendar()
    }

    fun onEventClicked(position: Int, eventImage: ImageView, eventTitle: TextView) {
        navigator.navigateToEventDetailWithSharedElements(position, eventImage, eventTitle)
    }
}

/*
 * Keeps the map filter list in LiveData, loaded from FilterRepository at construction, and sends
 * each toggle to a time, traffic or webcam handler that changes FilterModel objects in place and
 * republishes the list. After each update the list is saved through the repository, and its
 * enabled flags are compared with a snapshot from saveEnabledStates. notifyIfChanged then pushes
 * active categories to TrafficDataProvider only if they differ. So saveEnabledStates must run
 * before a batch of updateFilter calls and notifyIfChanged after it. The bulk switches instead
 * publish categories at once.
 */
package app.injection7

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.tcs.android.traffic2020.model.local.FilterModel
import ch.tcs.android.traffic2020.model.local.FilterType
import ch.tcs.android.traffic2020.model.local.getActiveCategories
import ch.tcs.android.traffic2020.model.local.isTrafficType
import ch.tcs.android.traffic2020.model.local.isWebcamType
import app.filter.FilterRepository
import traffic2.TrafficDataProvider

class TrafficFilterViewModel(
    private val trafficDataProvider: TrafficDataProvider,
    private val mapFiltersProvider: FilterRepository
) : ViewModel() {

    private val mutableFilterLiveData = MutableLiveData<List<FilterModel>?>()
    val filterLiveData: LiveData<List<FilterModel>?>
        get() = mutableFilterLiveData

    /**
     * Set by updateFilter and cleared by notifyIfChanged; true means the current enabled flags
     * differ from the last snapshot.
     */
    private var filtersChanged: Boolean = false

    // Enabled flags captured by saveEnabledStates, compared after every update.
    private var lastEnabledStates: Array<Boolean> = emptyArray()

    init {
        loadInitialFilters()
    }


    private fun publishCategories(models: List<FilterModel>?) {
        // When getActiveCategories yields null, no categories are sent.
        val categories = models.getActiveCategories() ?: return
        trafficDataProvider.setCategories(categories)
    }

    private fun applyTimeFilter(type: FilterType) {
        // Does nothing until a list has been loaded.
        val currentList = mutableFilterLiveData.value ?: return
        val updatedList = currentList.toMutableList()

        // A missing time entry is appended disabled with an empty label, so all three time filters
        // exist in the published list; the models themselves are shared with the old list, only
        // the list is copied.
        val timeAll = updatedList.firstOrNull { it.filterType == FilterType.TIME_ALL }
            ?: FilterModel(FilterType.TIME_ALL, "", false).also(updatedList::add)

        val timeCurrent = updatedList.firstOrNull { it.filterType == FilterType.TIME_CURRENT }
            ?: FilterModel(FilterType.TIME_CURRENT, "", false).also(updatedList::add)

        val timeFuture = updatedList.firstOrNull { it.filterType == FilterType.TIME_FUTURE }
            ?: FilterModel(FilterType.TIME_FUTURE, "", false).also(updatedList::add)

        // Radio-group rule: exactly one time filter ends enabled, and the enabled argument is
        // ignored; for example, TIME_CURRENT gives all false, current true, future false.
        when (type) {
            FilterType.TIME_ALL -> {
                timeAll.isEnabled = true; timeCurrent.isEnabled = false; timeFuture.isEnabled =
                false
            }

            FilterType.TIME_CURRENT -> {
                timeAll.isEnabled = false; timeCurrent.isEnabled = true; timeFuture.isEnabled =
                false
            }

            FilterType.TIME_FUTURE -> {
                timeAll.isEnabled = false; timeCurrent.isEnabled = false; timeFuture.isEnabled =
                true
            }

            else -> Unit
        }

        mutableFilterLiveData.value = updatedList
    }

    private fun applyTrafficFilter(type: FilterType, enabled: Boolean) {
        val currentList = mutableFilterLiveData.value ?: return
        // An unknown type changes nothing, publishes nothing and leaves auto-refresh alone.
        val targetFilter = currentList.firstOrNull { it.filterType == type } ?: return

        targetFilter.isEnabled = enabled

        mapFiltersProvider.also { filters ->
            if (currentList.isNotEmpty()) {
                // Auto-refresh stays on while at least one traffic-type filter is enabled.
                val isAnyFilterEnabled =
                    currentList.any { it.isEnabled && it.filterType.isTrafficType() }
                filters.setAutoRefresh(isAnyFilterEnabled)
                // The same list instance is reassigned; setValue still notifies observers, which
                // is what makes the in-place change visible.
                mutableFilterLiveData.value = currentList
            } else {
                filters.setAutoRefresh(false)
                mutableFilterLiveData.value = currentList
            }
        }
    }

    private fun applyWebcamFilter(type: FilterType, enabled: Boolean) {
        val list = mutableFilterLiveData.value ?: return

        // NO_WEBCAMS clears both webcam options and ignores enabled.
        if (type == FilterType.NO_WEBCAMS) {
            list.firstOrNull { it.filterType == FilterType.WEBCAMS }?.isEnabled = false
            list.firstOrNull { it.filterType == FilterType.FAVORITE_WEBCAMS }?.isEnabled = false
        } else {
            val target = list.firstOrNull { it.filterType == type } ?: return
            // WEBCAMS and FAVORITE_WEBCAMS exclude each other: enabling one disables the other,
            // while disabling one leaves the other as it was.
            if (type == FilterType.WEBCAMS) {
                target.isEnabled = enabled
                if (target.isEnabled) list.firstOrNull { it.filterType == FilterType.FAVORITE_WEBCAMS }?.isEnabled =
                    false
            } else if (type == FilterType.FAVORITE_WEBCAMS) {
                target.isEnabled = enabled
                if (target.isEnabled) list.firstOrNull { it.filterType == FilterType.WEBCAMS }?.isEnabled =
                    false
            }
        }
        mapFiltersProvider.also { filters ->
            if (list.isNotEmpty()) {
                // Notifications follow whether any webcam-type filter is enabled.
                val isAnyFilterEnabled =
                    list.any { it.isEnabled && it.filterType.isWebcamType() }
                filters.setNotificationEnabled(isAnyFilterEnabled)
                mutableFilterLiveData.value = list
            } else {
                filters.setNotificationEnabled(false)
                mutableFilterLiveData.value = list
            }
        }
    }

    fun updateFilter(filterType: FilterType, enabled: Boolean) {
        when (filterType) {
            FilterType.TIME_ALL,
            FilterType.TIME_CURRENT,
            FilterType.TIME_FUTURE ->
                applyTimeFilter(filterType)

            FilterType.TRAFFIC_SITUATION,
            FilterType.PASS,
            FilterType.ROAD_CONDITIONS,
            FilterType.CAR_TRANSPORT,
            FilterType.ROAD_WORKS ->
                applyTrafficFilter(filterType, enabled)

            FilterType.WEBCAMS,
            FilterType.FAVORITE_WEBCAMS,
            FilterType.NO_WEBCAMS ->
                applyWebcamFilter(filterType, enabled)

            else -> Unit
        }
        // Saves after every route, even for types that matched no branch.
        persistFilters(mutableFilterLiveData.value)
        val current = mutableFilterLiveData.value?.map { it.isEnabled }?.toTypedArray()
        // Example: snapshot [true,false], after a toggle [true,true], so this is changed; toggling
        // back gives [true,false] again, so a change reverted within the batch is not reported.
        filtersChanged = !lastEnabledStates.contentEquals(current)
    }

    /**
     * With no list loaded, the snapshot is an empty array.
     */
    fun saveEnabledStates() {
        lastEnabledStates = mutableFilterLiveData.value
            ?.map { it.isEnabled }
            ?.toTypedArray() ?: emptyArray()
    }

    fun notifyIfChanged() {
        if (!filtersChanged) return
        // Cleared before publishing so that a repeated call sends nothing.
        filtersChanged = false
        publishCategories(mutableFilterLiveData.value)
    }

    fun setAllTrafficEnabled(value: Boolean) {
        // The repository flag is set even when no list is loaded yet.
        mapFiltersProvider.setAutoRefresh(value)
        val currentList = mutableFilterLiveData.value ?: return
        val persisted = mapFiltersProvider.getFilters()
        // If the saved state has an enabled traffic filter, enabling restores each type's saved
        // flag. Otherwise all traffic filters are enabled and saved as the new default.
        val hasRealFilters = persisted.any { it.isEnabled && it.filterType.isTrafficType() }
        val trafficTypes = currentList
            .filter { it.filterType.isTrafficType() }

        trafficTypes.forEach { filter ->
            if (value) {
                if (hasRealFilters) {
                    // first throws NoSuchElementException when a traffic type in the live list has
                    // no saved counterpart.
                    filter.isEnabled = mapFiltersProvider.getFilters().first { it.filterType == filter.filterType }.isEnabled
                } else {
                    filter.isEnabled = true
                }
            } else {
                // Disabling is not saved, so the saved per-type choices come back on the next
                // enable.
                filter.isEnabled = false
            }
        }

        if (value && !hasRealFilters) {
            persistFilters(currentList)
        }

        // Publishes categories at once, without going through filtersChanged.
        mutableFilterLiveData.value = currentList
        publishCategories(currentList)
    }

    fun setAllWebcamsEnabled(value: Boolean) {
        mapFiltersProvider.setNotificationEnabled(value)
        val currentList = mutableFilterLiveData.value ?: return
        val persisted = mapFiltersProvider.getFilters()
        val hasRealFilters = persisted.any { it.isEnabled && it.filterType.isWebcamType() }
        val webcamTypes = currentList
            .filter { it.filterType.isWebcamType() }

        webcamTypes.forEach {
            if (value) {
                if (hasRealFilters) {
                    it.isEnabled = mapFiltersProvider.getFilters().first { saved -> saved.filterType == it.filterType }.isEnabled
                } else if (it.filterType == FilterType.WEBCAMS) {
                    it.isEnabled = true
                }
            } else {
                it.isEnabled = false
            }
        }

        if (value && !hasRealFilters) {
            persistFilters(currentList)
        }

        mutableFilterLiveData.value = currentList
        publishCategories(currentList)
    }


    private fun persistFilters(models: List<FilterModel>?) {
        // A null list saves nothing.
        mapFiltersProvider.let { model -> models?.let { model.saveFilters(it) } }
    }

    private fun loadInitialFilters() {
        // Runs from init, so filterLiveData has a value once the ViewModel is built; setValue here
        // requires the main thread.
        val filters = mapFiltersProvider.getFilters()
        mutableFilterLiveData.value = filters
    }
}

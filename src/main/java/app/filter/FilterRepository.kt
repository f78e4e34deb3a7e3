/*
 * Keeps the user's filter list in TrafficPreferences and republishes it through LiveData,
 * alongside boolean settings that pass straight to the same preferences. Reads always go to
 * preferences and fall back to a built-in default list, which is stored on first read. Only
 * saveFilters updates the LiveData, after persisting, so observers see saved lists but not the
 * defaults.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences2.TrafficPreferences
import ch.tcs.android.traffic2020.model.local.FilterModel
import ch.tcs.android.traffic2020.model.local.FilterType

class FilterRepository(private val preferences: TrafficPreferences) {
    private val filtersData = MutableLiveData<List<FilterModel>>()
    private val filters: LiveData<List<FilterModel>> = filtersData

    /**
     * True only when a FAVORITE_WEBCAMS entry exists and is enabled; the default list has it
     * disabled, so this starts out false.
     */
    fun hasFavoriteWebcams() = getFilters().firstOrNull { it.filterType == FilterType.FAVORITE_WEBCAMS }?.isEnabled == true

    fun saveFilters(list: List<FilterModel>) {
        preferences.setUserFilters(list)
        // LiveData.setValue must run on the main thread.
        filtersData.value = list
    }

    fun getFiltersLiveData(): LiveData<List<FilterModel>> = filters

    fun getFilters(): List<FilterModel> {
        // A null from preferences means nothing is stored yet; saving the defaults here makes
        // later calls return the stored list.
        return preferences.getUserFilters() ?: defaultFilters().also { preferences.setUserFilters(it) }
    }

    private fun defaultFilters(): List<FilterModel> {
        return listOf(
            FilterModel(FilterType.TRAFFIC_SITUATION, "", true),
            FilterModel(FilterType.PASS, "", true),
            FilterModel(FilterType.ROAD_CONDITIONS, "21", true),
            FilterModel(FilterType.CAR_TRANSPORT, "", true),
            FilterModel(FilterType.ROAD_WORKS, "31,32", false),
            FilterModel(FilterType.WEBCAMS, "80", true),
            FilterModel(FilterType.FAVORITE_WEBCAMS, "80", false),
            FilterModel(FilterType.TIME_ALL, "", false),
            FilterModel(FilterType.TIME_CURRENT, "", true),
            FilterModel(FilterType.TIME_FUTURE, "", false),
        )
    }

    fun isAutoRefresh(): Boolean {
        return preferences.isKeepTrafficLayerEnabled()
    }

    fun isNotificationEnabled(): Boolean {
        return preferences.isWebcamsLayerEnabled()
    }

    fun setAutoRefresh(value: Boolean) {
        preferences.setKeepTrafficLayerEnabled(value)
    }

    fun setNotificationEnabled(value: Boolean) {
        preferences.setWebcamsLayerEnabled(value)
    }
}

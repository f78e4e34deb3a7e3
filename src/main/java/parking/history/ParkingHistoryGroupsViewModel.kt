/*
 * prepareContent splits the meters into running, recent and ended ones and publishes exactly three
 * groups in a fixed order, present even when empty. Each group has a localized title, a formatted
 * summary and a count. When the user picks a group, navigateIfEmpty checks that count before
 * handing the group's type to the navigator.
 */
package parking.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.navigation.ParkingNavigator
import app.parking.map2.RecentParkingFilter
import app.resources7.StringResources2
import app.strings2.StringResources
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.misc.enums.ParkingHistoryType

/**
 * The parking history's first level: the current, the recent and all parkings, each with a summary
 * of its sessions; a group with sessions opens their list.
 */
class ParkingHistoryGroupsViewModel(
    private val stringsProvider: StringResources,
    private val navigator: ParkingNavigator,
    private val parkingHistoryUtils: RecentParkingFilter,
    private val summaryFormatter: ParkingSummaryFormatter
) : ViewModel() {

    data class ParkingHistoryGroup(
        val type: ParkingHistoryType,
        val title: String,
        val subtitle: String,
        val count: Int
    )

    private val itemsData = MutableLiveData<List<ParkingHistoryGroup>>()
    val items: LiveData<List<ParkingHistoryGroup>> = itemsData

    fun prepareContent(meters: List<MeterModel>?) {
        // A null list acts like an empty one and gives three groups with count 0.
        val all = meters.orEmpty()
        // running is a nullable Boolean, and only true counts as current.
        val current = all.filter { it.running == true }
        // Taken from all meters, not only the ended ones.
        val recent = parkingHistoryUtils.filterRecentParkings(all)
        // The complement of current: running false or null lands here, e.g. 5 meters with 2
        // running gives 3.
        val ended = all.filter { it.running != true }
        itemsData.value = listOf(
            ParkingHistoryGroup(
                ParkingHistoryType.ACTIVE_PARKINGS,
                stringsProvider.getString(StringResources2.CurrentParkingTitle),
                summaryFormatter.formatCurrentParkingSummary(current),
                current.size
            ),
            ParkingHistoryGroup(
                ParkingHistoryType.RECENT_PARKINGS,
                stringsProvider.getString(StringResources2.RecentParkingTitle),
                summaryFormatter.formatRecentParkingSummary(recent),
                recent.size
            ),
            ParkingHistoryGroup(
                ParkingHistoryType.ALL_PARKINGS,
                stringsProvider.getString(StringResources2.AllParkingTitle),
                summaryFormatter.formatHistorySummary(ended),
                ended.size
            )
        )
    }

    /**
     * An empty group has nothing to list, so only a group with sessions opens.
     */
    fun navigateIfEmpty(group: ParkingHistoryGroup?) {
        // A null group or a count of 0 does nothing; e.g. ALL_PARKINGS with 3 ended meters opens
        // that history.
        if (group != null && group.count > 0) navigator.openParkingHistory(group.type)
    }
}

/*
 * prepareContent copies the stored filter into the editable properties and publishes it on filter.
 * The screen then changes those properties directly. applyFilter writes them back and navigates
 * up. If applyFilter runs before prepareContent, the defaults are saved: FUTURE, no dates, and
 * sold-out shown.
 */
package app.events.filter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.navigation.EventsNavigator
import app.events2.AppSettings
import app.eventui.DateFormatter
import app.eventui.DialogHelper
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.PeriodType

/**
 * State of the date filter screen: the period, its dates and the sold-out switch are edited here
 * and saved to the stored filter only by applyFilter.
 */
class EventsFilterViewModel(
    private val context: Context,
    private val userPreferenceManager: AppSettings,
    private val navigator: EventsNavigator,
    private val dateUtils: DateFormatter,
    private val dialogUtils: DialogHelper
) : ViewModel() {

    private val mutableFilter = MutableLiveData<FilterModel>()
    val filter: LiveData<FilterModel> = mutableFilter

    var periodType: PeriodType = PeriodType.FUTURE
    var fromDate: Long? = null
    var toDate: Long? = null
    var showSoldOut: Boolean = true

    /**
     * Starts the screen from the stored filter; a date of 0 counts as unset.
     */
    fun prepareContent() {
        val stored = userPreferenceManager.getFilter()
        periodType = stored.period
        // Example: a stored fromDate of 0 becomes null, while 5000 is kept as it is.
        fromDate = stored.fromDate?.takeIf { it != 0L }
        toDate = stored.toDate?.takeIf { it != 0L }
        showSoldOut = stored.showSoldOut
        mutableFilter.value = stored
    }

    /**
     * Null handling is left to the formatter.
     */
    fun formatDate(timestamp: Long?): String? = dateUtils.formatTimestamp(timestamp)

    fun applyFilter() {
        // The filter is read again and copied, so fields this screen does not edit keep their
        // stored values; an unset date is saved as null, not as 0.
        userPreferenceManager.setFilter(
            userPreferenceManager.getFilter().copy(
                period = periodType,
                fromDate = fromDate,
                toDate = toDate,
                showSoldOut = showSoldOut
            )
        )
        navigator.navigateUp()
    }
}

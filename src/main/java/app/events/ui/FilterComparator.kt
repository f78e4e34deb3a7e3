/*
 * Orders events for the search results: the filter's sort type chooses which value of each item to
 * compare, and compareValues does the comparison.
 */
package app.events.ui

import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.SortType
import java.util.Comparator
import java.util.Date

class FilterComparator(private val model: FilterModel) : Comparator<EventsResponseItem> {
    // Every sort type currently orders by the event start time
    override fun compare(o1: EventsResponseItem, o2: EventsResponseItem): Int {
        val valueA: Date? = when (model.sortType) {
            SortType.DATE -> o1.time?.from
            SortType.PRICE -> o1.time?.from
            SortType.DISTANCE -> o1.time?.from
        }
        val valueB: Date? = when (model.sortType) {
            SortType.DATE -> o2.time?.from
            SortType.PRICE -> o2.time?.from
            SortType.DISTANCE -> o2.time?.from
        }
        // compareValues ranks null below any date, so events with no time or no start come first
        // in an ascending sort.
        return compareValues(valueA, valueB)
    }
}

/*
 * Holds the user's event filter and sort choices; isDefault in FilterModelKt compares against
 * these defaults, except for the two date bounds.
 */
package ch.tcs.android.tcsevents.domain.model

import ch.tcs.android.tcsevents.data.network.response.Category

/**
 * Only sortType is fixed after construction; every other field can be reassigned in place.
 */
data class FilterModel(val sortType: SortType = SortType.DATE,
                       /**
                        * `List<Group>`
                         */
                       var groups: List<Category> = emptyList(),
                       var categories: List<Category> = emptyList(),
                       var showSoldOut: Boolean = true,
                       var period: PeriodType = PeriodType.FUTURE,
                       var fromDate: Long? = 0L,
                       var toDate: Long? = 0L
)

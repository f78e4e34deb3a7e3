/*
 * Extension checks and queries on FilterModel: whether the filter is at its defaults, whether all
 * given groups or types are chosen, and a single id string built from the chosen groups and
 * categories.
 */
@file:JvmName("FilterModelKt")

package ch.tcs.android.tcsevents.domain.model

import ch.tcs.android.tcsevents.data.network.response.Category
import ch.tcs.android.tcsevents.data.network.response.getIds
import ch.tcs.android.tcsevents.data.network.response.getIdsAsString

/**
 * Ignores fromDate and toDate, so a filter with dates set can still count as default.
 */
fun FilterModel.isDefault() = sortType == SortType.DATE
        && groups.isEmpty()
        && categories.isEmpty()
        && showSoldOut == true && period == PeriodType.FUTURE

/**
 * An empty selection counts as all selected; both id lists are sorted, so order doesn't matter but
 * a duplicate id makes them unequal.
 */
fun FilterModel.isAllGroupsSelected(serverGroups: List<Category>) =
        groups.getIds().sorted().let { it.isEmpty() || it == serverGroups.getIds().sorted() }

/**
 * Same rule as isAllGroupsSelected, applied to categories.
 */
fun FilterModel.isAllTypesSelected(serverGroups: List<Category>) =
        categories.getIds().sorted().let { it.isEmpty() || it == serverGroups.getIds().sorted() }

fun FilterModel.getAllCategoriesAndGroupIds(): String {
    // Group ids come before category ids; then the first group with a non-empty parentId appends
    // ';' plus that id, or nothing if no group has one.
    return (groups.asSequence() + categories.asSequence()).toList().getIdsAsString() +
            groups.firstOrNull { !it.parentId.isNullOrEmpty() }?.parentId?.let { ";$it" }.orEmpty()
}

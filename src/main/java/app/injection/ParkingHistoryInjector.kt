/*
 * Interface with two separately named inject methods, one receiving a ParkingHistoryItemsFragment
 * and the other a ParkingHistoryGroupsFragment.
 */
package app.injection

import ch.tcs.android.parking2020.ui.history.historygroups.ParkingHistoryGroupsFragment
import ch.tcs.android.parking2020.ui.history.historyparkings.ParkingHistoryItemsFragment

interface ParkingHistoryInjector {
    fun injectHistoryItems(fragment: ParkingHistoryItemsFragment)
    fun injectHistoryGroups(fragment: ParkingHistoryGroupsFragment)
}

/*
 * Interface declaring one inject method that receives a ParkingCheckInFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.checkin.ParkingCheckInFragment

interface ParkingCheckInInjector {
    fun inject(fragment: ParkingCheckInFragment)
}

/*
 * Interface declaring one inject method that receives a ParkingWebCheckInFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.checkin.ParkingWebCheckInFragment

interface ParkingWebCheckInInjector {
    fun inject(fragment: ParkingWebCheckInFragment)
}

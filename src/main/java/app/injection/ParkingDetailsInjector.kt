/*
 * Interface declaring one inject method that receives a ParkingDetailsFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.details.parking.ParkingDetailsFragment

interface ParkingDetailsInjector {
    fun inject(fragment: ParkingDetailsFragment)
}

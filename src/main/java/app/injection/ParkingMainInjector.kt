/*
 * Interface declaring one inject method that receives a ParkingMainFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.main.ParkingMainFragment

interface ParkingMainInjector {
    fun inject(fragment: ParkingMainFragment)
}

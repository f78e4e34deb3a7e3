/*
 * Interface declaring one inject method that receives an EndParkingFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.endparking.EndParkingFragment

interface EndParkingInjector {
    fun inject(fragment: EndParkingFragment)
}

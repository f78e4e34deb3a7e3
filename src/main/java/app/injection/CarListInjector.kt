/*
 * Interface declaring one inject method that receives a CarListFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.car.CarListFragment

interface CarListInjector {
    fun inject(fragment: CarListFragment)
}

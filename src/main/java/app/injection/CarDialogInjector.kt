/*
 * Interface declaring one inject method that receives a CarDialogFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.car.CarDialogFragment

interface CarDialogInjector {
    fun inject(fragment: CarDialogFragment)
}

/*
 * Interface declaring one inject method that receives a TosFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.payments.TosFragment

interface TosInjector {
    fun inject(fragment: TosFragment)
}

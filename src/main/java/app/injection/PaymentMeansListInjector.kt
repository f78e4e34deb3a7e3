/*
 * Interface declaring one inject method that receives a PaymentMeansListFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.payments.PaymentMeansListFragment

interface PaymentMeansListInjector {
    fun inject(fragment: PaymentMeansListFragment)
}

/*
 * Interface declaring one inject method that receives an AddPaymentListFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.payments.AddPaymentListFragment

interface AddPaymentListInjector {
    fun inject(fragment: AddPaymentListFragment)
}

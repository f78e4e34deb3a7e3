/*
 * Interface declaring one inject method that receives an AddPaymentFragment instance.
 */
package app.injection

import ch.tcs.android.parking2020.ui.payments.AddPaymentFragment

interface AddPaymentInjector {
    fun inject(fragment: AddPaymentFragment)
}

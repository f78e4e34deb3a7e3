/*
 * Interface with two separately named inject methods, one for CreditInputFragment and one for
 * CreditFragment.
 */
package app.injection

import ch.tcs.android.parking2020.ui.credit.CreditFragment
import ch.tcs.android.parking2020.ui.credit.CreditInputFragment

interface CreditInjector {
    fun injectCreditInput(fragment: CreditInputFragment)
    fun injectCredit(fragment: CreditFragment)
}

/*
 * Injection interface for GasModuleActivity.
 */
package components

import ch.tcs.android.presentation.gas.GasModuleActivity

/** Graph of the fuel map screen. */
interface ActivityComponent {
    fun inject(activity: GasModuleActivity)
}

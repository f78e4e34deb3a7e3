/*
 * Declares the contract for handing a GasModule its dependencies through one inject call.
 */
package app.injection6

import ch.tcs.android.presentation.main.modules.GasModule

interface GasModuleMembersInjector {
    fun inject(gasModule: GasModule)
}

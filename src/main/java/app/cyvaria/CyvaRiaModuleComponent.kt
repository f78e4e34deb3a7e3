package app.cyvaria

import ch.tcs.android.cyvaria.CyvariaModule

/**
 * Creates card binders for a given activity and injects CyvariaModule.
 */
interface CyvaRiaModuleComponent {
    fun createCardBinder(module: CyvaRiaActivityHolder): CyvaRiaCardBinder
    fun inject(module: CyvariaModule)
}

package bratatix.listeners

import ch.tcs.android.bratatix.BratatixModule

/**
 * Injects the module's fields and supplies the injector for the cards inside.
 */
internal interface BratatixModuleListener {
    fun inject(module: BratatixModule?)

    val injector: BratatixCardListener
}

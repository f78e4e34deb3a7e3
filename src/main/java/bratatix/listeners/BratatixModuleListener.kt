package bratatix.listeners

import ch.tcs.android.bratatix.BratatixModule

/**
 * Receives module clicks and supplies the listener for the cards inside.
 */
internal interface BratatixModuleListener {
    fun onModuleClick(module: BratatixModule?)

    val cardListener: BratatixCardListener
}

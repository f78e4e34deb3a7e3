/*
 * Disables a TCS module, logging any Exception from disable() instead of rethrowing it.
 */
package ui.util

import ch.tcs.android.tcsframework.presentation.TCSModule
import logging.Logger

/**
 * Swallows possible exceptions.
 */
fun TCSModule.disableModule() {
    try {
        disable()
    } catch (e: Exception) {
        Logger.e(e)
    }
}

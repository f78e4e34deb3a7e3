/*
 * Declares the dashboard module store, with data keyed by module id strings. moduleStates is
 * read-only, so states change only through calls such as addModuleState and clearModuleStates.
 * saveModuleStates takes no argument and acts on whatever the implementation currently holds.
 * addModuleState receives the full module list along with the new module and returns the state it
 * made. getModuleState can return null for an id.
 */
package app.contracts

import ch.tcs.android.domain.model.TCSModuleState
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.presentation.TCSModule

/**
 * Stored state of the dashboard modules: order, activity, notifications and in-app messages.
 */
interface DataSource {
    val moduleStates: List<TCSModuleState>

    fun saveModuleStates()

    fun addModuleState(tcsModule: TCSModule, totalModulesList: List<TCSModule>): TCSModuleState

    fun addInAppMessage(moduleId: String, message: InAppNotificationsCenterMessage)

    fun getInAppMessages(moduleId: String): List<InAppNotificationsCenterMessage>

    fun setLocalActiveModuleIds(activeModuleIds: List<String>)

    fun getLocalActiveModuleIds(): List<String>

    fun setLoggedInOnlyModules(modules: List<String>)

    fun getLoggedInOnlyModules(): List<String>

    fun clearModuleStates()

    fun getModuleState(moduleId: String): TCSModuleState?

    fun clearStartUpPushPayload(moduleId: String)
}

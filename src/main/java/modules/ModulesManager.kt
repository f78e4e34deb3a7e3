/*
 * Declares the contract the dashboard relies on for its modules. It covers creating them from a
 * Context, the active, inactive and displayed lists, per-module checks keyed by string id, and
 * observers of changes. saveModuleStateChanges takes both lists in one call, so a caller passes
 * the full split at once.
 */
package modules

import android.content.Context
import app.dialog3.DialogHost
import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.tcsframework.presentation.TCSModule
import ui.list.ModuleStateObserver

/**
 * Creates the dashboard modules, keeps which are active and in what order, and tells its
 * listeners when that changes.
 */
interface ModulesManager {
    /** Every module the app shows on its dashboard, active or not. */
    val modules: List<TCSModule>

    fun initModules(context: Context)

    fun addModuleStateListener(moduleStateListener: ModuleStateObserver)

    fun removeModuleStateListener(moduleStateListener: ModuleStateObserver)

    fun getActiveModules(): List<TCSModule>

    fun getInactiveModules(): List<TCSModule>

    fun refreshModulesList()

    /**
     * notificationsStates is nullable; the two module lists are not.
     */
    fun saveModuleStateChanges(
        activeModulesList: List<TCSModule>,
        inactiveModulesList: List<TCSModule>,
        notificationsStates: List<NotificationsModuleState>?
    )

    fun getModulesToDisplayList(): List<TCSModule>

    /**
     * Declared to take null as well as a DialogHost.
     */
    fun setDashboardCallback(callback: DialogHost?)

    fun prepareDashboard(context: Context)

    fun onUserLoginStateChanged(loggedIn: Boolean)

    fun isModuleExpanded(moduleId: String): Boolean

    fun onModuleExpandedStateChanged(tcsModule: TCSModule)

    fun isNotificationsEnabled(moduleId: String): Boolean

    fun isModuleEnabled(moduleId: String): Boolean
}

package app.views

import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.tcsframework.presentation.TCSModule
import ui.list.ListItemMoveListener

/**
 * The settings screen as its ModulePresenter drives it: the active and inactive module lists by
 * adapter position, the two tabs, and the notification states saved with the order.
 */
interface ModulesView {
    /** The notification switch of each module, saved together with the module order. */
    val notificationStates: List<NotificationsModuleState>?

    fun setupLists(
        activeModules: List<TCSModule>,
        inactiveModules: List<TCSModule>,
        itemTouchHelperListener: ListItemMoveListener<TCSModule>,
        sectionTitles: List<String>
    )

    fun insertItem(position: Int)
    fun removeItem(position: Int)
    fun moveItem(fromPosition: Int, toPosition: Int)
    fun updateModuleState(module: TCSModule)
    fun showActiveTab()
    fun showInactiveTab()

    /** Leaves the screen once its changes are applied. */
    fun refresh()
}

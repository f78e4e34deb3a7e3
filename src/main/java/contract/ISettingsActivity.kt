/*
 * View contract for the settings screen. The presenter pushes the module lists and row changes
 * into it, switches between the two tabs, reads the notification states back, and closes it.
 */
package contract

import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.tcsframework.presentation.TCSModule
import ui.list.ListItemMoveListener

/**
 * The settings screen as its presenter drives it: the active and available module lists, their
 * row changes, the modules and notifications tabs, and closing.
 */
interface ISettingsActivity {

    /**
     * sectionTitles labels the sections shown for the two module lists; the listener receives row
     * moves.
     */
    fun setModules(
        activeModules: List<TCSModule>,
        inactiveModules: List<TCSModule>,
        itemTouchHelperListener: ListItemMoveListener<TCSModule>,
        sectionTitles: List<String>
    )

    fun onModuleDeleting(currentDeletingModule: TCSModule)

    /**
     * The three row calls take list positions, matching the insert, remove and move callbacks.
     */
    fun onItemInserted(position: Int)

    fun onItemRemoved(position: Int)

    fun onItemMoved(fromPosition: Int, toPosition: Int)

    /** The modules tab. */
    fun showContent()

    /** The notifications tab. */
    fun showEmptyState()

    /**
     * The presenter reads the current states back from the screen.
     */
    fun getNotificationsStates(): List<NotificationsModuleState>

    fun closeScreen()
}

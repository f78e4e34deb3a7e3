package notifications

import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.tcsframework.presentation.TCSModule
import ui.list.ListItemMoveListener

/**
 * Contract the notifications screen implements. removeNotification, expandNotification and
 * moveNotification take adapter positions, so callers must use positions in the list currently
 * displayed. updateModules receives both the old and the new module list so the view can animate
 * the difference between them. Modules whose IDs are in dismissingIds are left out of that
 * animation.
 */
interface NotificationsView {

    /**
     * Get the list of notifications.
     */
    val notifications: List<NotificationsModuleState>

    /**
     * Shows a generic loading indicator.
     */
    fun showLoading()

    /**
     * Hides the generic loading indicator.
     */
    fun hideLoading()

    /**
     * Shows / hides the empty state if there are no loaded notification modules.
     */
    fun showEmptyState()

    /**
     * Updates and animates the notification modules.
     *
     * @param oldModules List of modules that are currently displayed
     * @param newModules List of modules that should be displayed
     * @param listener Listener for the list items
     * @param dismissingIds IDs of modules that are dismissing (animating out) and should not be
     * animated on update
     */
    fun updateModules(
        oldModules: List<TCSModule>,
        newModules: List<TCSModule>,
        listener: ListItemMoveListener<TCSModule>,
        dismissingIds: List<String>
    )

    /**
     * Shows a module in the corresponding view.
     *
     * @param module Module instance that should be displayed
     */
    fun showModule(module: TCSModule)

    /**
     * Removes notification from the module list.
     *
     * @param position adapter position of the notification module to be removed.
     */
    fun removeNotification(position: Int)

    /**
     * Expands notification module.
     *
     * @param position adapter position of the notification module to be expanded.
     */
    fun expandNotification(position: Int)

    /**
     * Moves notification module to specified adapter position.
     *
     * @param fromPosition current adapter position.
     * @param toPosition target adapter position
     */
    fun moveNotification(fromPosition: Int, toPosition: Int)
}

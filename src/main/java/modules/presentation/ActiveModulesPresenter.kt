/*
 * Drives a settings screen that lists modules in two sections, active then available, using two
 * mutable lists whose order matches the view's rows: row 0 is the first section title, so an
 * active module at list index i sits at row i + 1. setView must run first, because it fills both
 * lists from the modules manager and sets the section titles that the later row arithmetic uses.
 * Swipe, drag and select callbacks move modules between the lists and report each row removal,
 * insertion or move to the view. hideModule defers the move through the delayed removal handler.
 * On back, modules still pending removal count as inactive, and the result is saved before the
 * screen closes.
 */
package modules.presentation

import app.deviceinfo.EventsApi2
import ch.tcs.android.tcsframework.presentation.TCSModule
import logging.AppLog
import app.contracts.DataSource
import modules.ModulesManager
import app.presenters.ModulePresenter
import contract.ISettingsActivity
import app.strings2.StringResources
import app.tracking3.AnalyticsManager
import com.valneZa.tcs.R
import ui.list.ListItemMoveListener
import ui.swipe.DelayedRemovalHandler
import java.util.Collections

class ActiveModulesPresenter(
        private val modulesManager: ModulesManager,
        private val modulesStateManager: DataSource,
        private val analyticsManager: @JvmSuppressWildcards AnalyticsManager,
        private val modulesRemoveHelper: DelayedRemovalHandler,
        private val intentUtils: EventsApi2
) : ModulePresenter(), ListItemMoveListener<TCSModule>
{

    /**
     * Every change to these lists is paired with a view notification whose row is computed from
     * the lists' sizes and indexes, so list order must stay in step with the displayed rows.
     */
    private val activeModulesList: ArrayList<TCSModule> = arrayListOf()
    private val inactiveModulesList: ArrayList<TCSModule> = arrayListOf()

    /**
     * Holds two titles, and its size is added as a row offset in replaceModule and onItemRemoved;
     * reading it before setView throws UninitializedPropertyAccessException.
     */
    private lateinit var sectionTitles: List<String>

    override fun setView(view: ISettingsActivity) {
        super.setView(view)
        analyticsManager.trackActiveTab()

        activeModulesList.addAll(modulesManager.getActiveModules())
        inactiveModulesList.addAll(modulesManager.getInactiveModules())

        sectionTitles = listOf(
                StringResources.getInstance().getString2(R.string.ActiveCards),
                StringResources.getInstance().getString2(R.string.AvailableCards)
        )

        view.setModules(activeModulesList, inactiveModulesList, this, sectionTitles)
    }

    override fun showModule(tcsModule: TCSModule) {
        analyticsManager.trackModuleShown(tcsModule.id)
        modulesRemoveHelper.removeModule(tcsModule)
    }

    override fun hideModule(tcsModule: TCSModule) {
        // The move happens in the callback the handler runs later, and view is re-read there with
        // ?. because it may have been cleared by then.
        modulesRemoveHelper.scheduleRemoval(tcsModule){
            onItemRemoved(tcsModule)
            view?.onModuleDeleting(tcsModule)
        }
    }

    override fun attachModule(tcsModule: TCSModule){
        analyticsManager.trackModuleAttached(tcsModule.id)
        onItemRemoved(tcsModule)
    }

    override fun detachModule(tcsModule: TCSModule) {
        analyticsManager.trackModuleDetailsOpened(tcsModule.id)
    }

    override fun replaceModule(tcsModule: TCSModule) {
        analyticsManager.trackModuleAdded(tcsModule.id)
        // Computed before the removal, since indexOf would return -1 afterwards; with 3 active
        // modules and 2 titles, the inactive module at index 1 sits at row 1 + 2 + 3 = 6.
        val itemIndex =
            inactiveModulesList.indexOf(tcsModule) + sectionTitles.size + activeModulesList.size
        inactiveModulesList.remove(tcsModule)

        view?.onItemRemoved(itemIndex)

        activeModulesList.add(tcsModule)

        // After the add, the size equals the new module's row, for example index 3 shown at row 4.
        view?.onItemInserted(activeModulesList.size)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        AppLog.logger.log("From position: $fromPosition")
        AppLog.logger.log("To position: $toPosition")

        val moveUp = toPosition < fromPosition

        // Row 0 is a section title, so from row 0 there is no module to track and the lookup is
        // skipped.
        val firstItemIndex = fromPosition - 1
        if (firstItemIndex >= 0) {
            val firstItem = activeModulesList[firstItemIndex]

            analyticsManager.trackScrollDirection(moveUp, firstItem.id)
        }

        val start = fromPosition - 1
        val end = toPosition - 1
        // Adjacent swaps carry the dragged module step by step. Moving from row 1 to row 3 swaps
        // indexes (0,1) and then (1,2). Moving from row 3 to row 1 swaps (2,1) and then (1,0).
        // Equal rows run no swaps.
        if (fromPosition < toPosition) {
            for (i in start until end) {
                Collections.swap(activeModulesList, i, i + 1)
            }
        } else {
            for (i in start downTo end + 1) {
                Collections.swap(activeModulesList, i, i - 1)
            }
        }
        view?.onItemMoved(fromPosition, toPosition)
    }

    override fun onTabSelected(tabIndex: Int) {
        // Tab indexes other than 0 and 1 do nothing.
        when (tabIndex) {
            0 -> {
                analyticsManager.trackActiveTab()
                view?.showContent()
            }
            1 -> {
                analyticsManager.trackInactiveTab()
                view?.showEmptyState()
            }
        }
    }

    override fun onBackPressed() {
        analyticsManager.trackBackPressed()
        // Modules whose delayed removal has not fired yet are moved to the inactive list here, so
        // the saved state includes them.
        modulesRemoveHelper.pendingModules.forEach {
            activeModulesList.remove(it)
            inactiveModulesList.add(it)
        }
        // If the view returns no notification states, nothing is saved and the screen stays open.
        view?.getNotificationsStates()?.let { notificationStates ->
            modulesManager.saveModuleStateChanges(activeModulesList, inactiveModulesList, notificationStates)
            view?.closeScreen()
        }
    }

    override fun refreshContent() {
        analyticsManager.trackRefreshEvent()
        view?.closeScreen()
    }

    override fun clearView() {
        super.clearView()
        modulesRemoveHelper.cancelAll()
    }

    override fun onViewDestroyed() { intentUtils.unsubscribe() }

    override fun openAppSettings() { intentUtils.openAppSettings() }

    /**
     * Only modules in the active section may be swiped.
     */
    override fun canSwipe(item: TCSModule): Boolean = activeModulesList.contains(item)

    override fun onItemRemoved(item: TCSModule) {
        // If the module is already inactive the call does nothing, so a repeated removal of the
        // same module has no effect.
        if (!inactiveModulesList.contains(item)) {
            modulesRemoveHelper.removeModule(item)
            var itemIndex = activeModulesList.indexOf(item)

            activeModulesList.remove(item)
            view?.onItemRemoved(itemIndex + 1)

            inactiveModulesList.add(item)

            // This is the last row. For example, 2 active, 2 titles and 3 inactive give row 6 of
            // rows 0 to 6.
            itemIndex = activeModulesList.size + sectionTitles.size + inactiveModulesList.size - 1

            view?.onItemInserted(itemIndex)
            view?.onModuleDeleting(item)
        }
    }

    override fun onItemSelected(item: TCSModule) {
        // Selecting a module goes through the same delayed removal as hiding it.
        hideModule(item)
    }
}

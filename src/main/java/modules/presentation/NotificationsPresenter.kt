/*
 * Backs a notifications settings list with one state entry for each active module whose
 * notifications provider reports it can receive push. setView builds the entries and then passes
 * the list to the view. loadNotifications then asks each of those modules' providers for its push
 * subscription status. When a status arrives, it is written into the matching entry and an item
 * refresh is posted through the handler helper. Toggling an entry flips its enabled flag and
 * tracks the change, and markAsRead opens the details of the module whose id matches the entry.
 */
package modules.presentation

import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.tcsframework.presentation.TCSModule
import logging.Logger2
import modules.ModulesManager
import app.presenters.BaseNotificationsPresenter
import app.tracking3.AnalyticsManager
import app.utils.BaseHandlerHelper
import app.views.NotificationsView

class NotificationsPresenter(
        private val modulesManager: ModulesManager,
        private val analyticsManager: AnalyticsManager,
        private val handlerUtils: BaseHandlerHelper
) : BaseNotificationsPresenter<NotificationsView>() {

    /**
     * The same list is returned by getNotifications, and its indexes are the item positions passed
     * to view.updateItem.
     */
    private val notificationsList: ArrayList<NotificationsModuleState> = ArrayList()

    override fun setView(view: NotificationsView) {
        super.setView(view)
        populateNotificationStates()
        view.setupRecyclerView(notificationsList)
    }

    override fun markAsRead(item: NotificationsModuleState) {
        // Only the first module with a matching id is opened, and no match opens nothing.
        modulesManager.modules.filter { tcsModule -> tcsModule.id == item.moduleId }
                .apply {
                    if (isNotEmpty()) openFirstModuleDetails(this)
                }
    }

    private fun openFirstModuleDetails(modules: List<TCSModule>) {
        try {
            modules.firstOrNull()?.apply {
                moduleView?.openModuleDetails()
            }
        } catch (e: UninitializedPropertyAccessException) {
            // The exception is logged instead of propagating to the caller.
            Logger2.instance.log(e)
        }
    }

    override fun deleteNotification(notificationsModuleState: NotificationsModuleState) {
        // Only the in-memory flag changes here; the new value is then reported to analytics.
        notificationsModuleState.isNotificationsEnabled = !notificationsModuleState.isNotificationsEnabled
        analyticsManager.trackNotificationToggle(notificationsModuleState.moduleId, notificationsModuleState.isNotificationsEnabled)
    }

    private fun populateNotificationStates() {
        forEachPushCapableModule { module ->
            getModuleModuleState(module).let { moduleState ->
                notificationsList.add(moduleState)
            }
        }
    }

    /**
     * It is reached only through forEachPushCapableModule, whose filter admitted just modules with
     * a non-null provider, which the !! relies on.
     */
    private fun getModuleModuleState(module: TCSModule) = NotificationsModuleState(module.id,
            module.name,
            module.notificationsProvider!!.settingsDisplayTitle(),
            "",
            modulesManager.isNotificationsEnabled(module.id)
    )

    override fun loadNotifications() { forEachPushCapableModule { subscribeToPushStatus(it) }; }

    private fun forEachPushCapableModule(action: (TCSModule) -> Unit) {
        // A null provider makes the comparison false, so that module is skipped.
        val list = modulesManager.getActiveModules()
                .filter { tcsModule -> tcsModule.notificationsProvider?.isPushNotificationsCanBeReceived() == true }

        for (module in list) {
            action(module)
        }
    }

    private fun subscribeToPushStatus(module: TCSModule) {
        try {
            // If several entries share the module id, the last one is updated, and the view
            // refresh is posted through the handler rather than run inline.
            module.notificationsProvider!!.getPushSubscriptionStatus { subscriptionStatus ->
                val pushNotificationState = notificationsList
                        .filter { it.moduleId == module.id }

                if (pushNotificationState.isNotEmpty()) {
                    val notification = pushNotificationState.last()
                    notification.modulePushStatus = subscriptionStatus
                    handlerUtils.post {
                        view?.updateItem(notificationsList.indexOf(notification))
                    }
                }
            }
        } catch (e: Exception) {
            // Each module is subscribed in its own try, so a failure is logged and the loop goes
            // on with the next module.
            Logger2.instance.log(e)
        }
    }

    override fun getNotifications(): List<NotificationsModuleState> = notificationsList
}

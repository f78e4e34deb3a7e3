/*
 * Holds the in-memory list of notification-center items and keeps it in step with the modules, the
 * notifications component and the registered listeners. Construction subscribes to module-state
 * and app-lifecycle changes. Each module-state change reloads the list and attaches an updates
 * listener to every module's notificationsProvider. Reloads arrive through NotificationListener's
 * callback, which swaps the list on the handler and then tells listeners. Removals update the
 * local list, inform the owning module or the local repository, and report removed messages to the
 * notifications component on the executor. Every listener callback is posted through the handler.
 */
package app.di2

import app.concurrent.RunnableExecutor
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.AppInfoNotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.domain.model.notifications.HeaderNotificationItem
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.emergency2.EmergencyCategory
import lifecycle.ApplicationLifecycleListener
import modules.ModulesManager
import app.notifications2.AppInfoNotificationRepository
import app.notifications2.NotificationCenter
import app.deviceinfo.NotificationListener
import callbacks2.NotificationsListener
import ui.list.ModuleStateObserver
import app.utils.BaseHandlerHelper

class NotificationsCenter(
    private val modulesManager: ModulesManager,
    applicationStateController: ApplicationStateController,
    private val notificationsCenterItemsUtil: NotificationListener,
    private val componentsProvider: TCSComponentsProvider,
    private val handlerUtil: BaseHandlerHelper,
    private val asyncManager: RunnableExecutor,
    private val localNotificationsManager: AppInfoNotificationRepository
) : NotificationCenter {

    private val listeners = mutableListOf<NotificationsListener>()
    private val notifications = mutableListOf<NotificationItem>()
    private val moduleListener: ModuleStateObserver
    private val appStateListener: ApplicationLifecycleListener

    /**
     * Set on the first pause and not cleared by this class, so every resume after that notifies
     * listeners.
     */
    private var inBackground = false
    private var loading = false

    init {
        appStateListener = object : ApplicationLifecycleListener {
            override fun onApplicationPause() {
                inBackground = true
            }

            override fun onApplicationResume() {
                if (inBackground) {
                    notifyUpdated()
                }
            }
        }

        moduleListener = object : ModuleStateObserver {
            override fun onStateChanged() {
                registerModuleListeners()
            }
        }

        // Listener registration comes before the first registerModuleListeners call, which also
        // performs the initial load.
        modulesManager.addModuleStateListener(moduleListener)
        registerModuleListeners()
        applicationStateController.addListener(appStateListener)
    }

    override fun getNotifications(): List<NotificationItem> {
        // Returns a copy, so callers cannot change the list and later swaps do not show up in the
        // returned list.
        return notifications.toList()
    }

    override fun saveNotification(notificationTitle: String, appInfoNotificationType: EmergencyCategory) {
        // Passes the live list together with the title and category. Listeners are told once the
        // loader reports completion.
        notificationsCenterItemsUtil.loadNotifications(
            notifications,
            notificationTitle,
            appInfoNotificationType
        ) {
            notifyUpdated()
        }
    }

    @Synchronized
    private fun dismissGeneralByMessage(message: InAppNotificationsCenterMessage) {
        // Matches items by equality with the message. Only the first match is passed to
        // addGeneralNotification, which removes it and its header and then dismisses it.
        val actualGeneralNotifications = notifications.filter {
            it is GeneralNotificationItem && it.notification == message
        }

        if (actualGeneralNotifications.isNotEmpty()) {
            (actualGeneralNotifications.first() as? GeneralNotificationItem)?.let {
                addGeneralNotification(it)
            }
        }
    }

    private fun dismissItem(item: NotificationItem) {
        // App-info items are only marked read in the local repository. Every other item is
        // reported to its module and to the notifications component.
        if (item is AppInfoNotificationItem) {
            localNotificationsManager.markAsRead(item)
        } else {
            dispatchModuleRemoval(item)
            notifyComponentRemoval(item)
        }
    }

    private fun removeAndSyncNotifications(removed: List<NotificationItem>) {
        // dispatchModuleRemoval runs for every item, but it does nothing unless the item has both
        // a parent module and an in-app message.
        for (noti in removed) {
            if (noti is AppInfoNotificationItem) {
                localNotificationsManager.markAsRead(noti)
            }
            dispatchModuleRemoval(noti)
        }

        // Collects the messages of non-app-info items. The filter already excludes null messages,
        // so the !! cannot fail.
        val result = removed.filter {
            it !is AppInfoNotificationItem &&
            it.inAppNotification != null
        }.map { it.inAppNotification!! }

        // When there are messages, the component is told first and the reload runs in its
        // callback. Otherwise the reload starts at once; for example, clearing only a header and
        // an app-info item gives an empty result.
        if (result.isNotEmpty()) {
            asyncManager.execute(Runnable { sendRemovedNotifications(result) })
        } else {
            loadNotifications()
        }
    }

    private fun sendRemovedNotifications(removed: List<InAppNotificationsCenterMessage>) {
        componentsProvider.provideTCSNotificationsComponent().notificationsRemoved(removed) {
            loadNotifications()
        }
    }

    private fun registerModuleListeners() {
        // Runs again on every module-state change, so the list is reloaded and each module's
        // provider gets a fresh listener.
        loadNotifications()

        for (module in modulesManager.modules) {
            module.notificationsProvider?.setNotificationUpdatesListener(
                    object : ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener {
                        override fun addLocalNotification(it: InAppNotificationsCenterMessage) {
                            // Whether the module is enabled is checked when the event arrives, not
                            // when the listener is attached.
                            if (isModuleEnabled(module)) {
                                asyncManager.execute(
                                        Runnable {
                                            componentsProvider.provideTCSNotificationsComponent().addModuleNotification(module.id, it)
                                            // The reload is delayed so that it comes after the
                                            // component has stored the new message.
                                            scheduleDelayedReload()
                                        })
                            }
                        }

                        override fun removeLocalNotification(it: InAppNotificationsCenterMessage) {
                            if (isModuleEnabled(module)) {
                                dismissGeneralByMessage(it)
                            }
                        }
                    })
        }
    }

    private fun withInAppNotification(item: NotificationItem,
                                      block: (InAppNotificationsCenterMessage, TCSModule) -> Unit) {

        // The block runs only when the item has both a parent module and an in-app message; in
        // every other case nothing happens.
        val module = item.parentModule
        if (module != null) {
            val message = item.inAppNotification
            if (message != null) {
                block(message, module)
            }
        }
    }

    @Synchronized
    private fun loadNotifications() {
        loading = true
        // The list does not change until the loader invokes this callback.
        notificationsCenterItemsUtil.setNotificationsCallback {
            // replaceNotifications only posts the swap, and notifyUpdated posts the listener calls
            // afterwards through the same handlerUtil, with the swap first.
            replaceNotifications(it)
            loading = false
            notifyUpdated()
        }
    }

    @Synchronized
    private fun replaceNotifications(list: List<NotificationItem>) {
        // The swap runs on the handler, so it happens after this method returns and takes the
        // lock itself.
        handlerUtil.runOnHandler {
            synchronized(this) {
                notifications.clear()
                notifications.addAll(list)
            }
        }
    }

    override fun saveInAppMessage(moduleId: String, notification: InAppNotificationsCenterMessage) {
        // Only the first module with a matching id is used. An unknown id does nothing at all.
        val modules = modulesManager.modules.filter { it.id == moduleId }
        if (modules.isNotEmpty()) {
            val module = modules.first()
            module.notificationsProvider?.handleSystemNotification(notification)
            // A null dataMap yields null, and == true turns that into false.
            val wasPressedSystemNotification = notification.dataMap?.containsKey(
                    "was_pressed_system_notification") == true

            // A reload is scheduled only for titled messages that were not opened from a system
            // notification, and only when the provider opts in. A module with no provider never
            // schedules one.
            if (!wasPressedSystemNotification &&
                    notification.title.isNotEmpty() &&
                    module.notificationsProvider?.shouldAutomaticallyAddInAppNotification() == true) {

                scheduleDelayedReload()
            }
        }
    }

    @Synchronized
    override fun clearNotifications() {
        // Works on a copy, so the later loop and removeAll do not change the list that was handed
        // to removeAndSyncNotifications.
        val handledNotifications = notifications.toMutableList()
        // The items themselves stay in notifications. The reload triggered there replaces the list
        // later.
        removeAndSyncNotifications(handledNotifications)
        // The emptied copy is reused to collect the headers that will be dropped.
        handledNotifications.clear()

        // Drop headers that have no items left below them
        val headers = notifications.filter { it is HeaderNotificationItem }
        // A header is dropped when no non-header item shares its parentModule. For example, from
        // [header A, item A, header B] only header B is dropped.
        for (header in headers) {
            header.parentModule?.let { module ->
                val module = notifications.filter {
                    module == it.parentModule && it !is HeaderNotificationItem
                }

                if (module.isEmpty()) {
                    handledNotifications.add(header)
                }
            }

            // A header titled "Info" is also dropped when no app-info items remain. A header
            // caught by both checks is added twice, which removeAll handles.
            if ( (header as? HeaderNotificationItem)?.title == "Info" ) {
                val info = notifications.filter { it is AppInfoNotificationItem }
                if (info.isEmpty()) {
                    handledNotifications.add(header)
                }
            }
        }

        notifications.removeAll(handledNotifications)
    }

    @Synchronized
    override fun removeListener(listener: NotificationsListener) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun addListener(listener: NotificationsListener) {
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    override fun getUnreadCount(): Int {
        // Only general items are counted; headers and app-info items are not.
        return notifications.count { it is GeneralNotificationItem }
    }

    @Synchronized
    override fun addGeneralNotification(notificationItem: GeneralNotificationItem) {
        // Remove notification and related header if exists
        val module = notificationItem.parentModule
        // Collects every item that shares the parent module, headers included.
        val notis = notifications.filter { it.parentModule == module }

        val range: IntRange
        // Exactly two matches are treated as a header followed by its item. For example, a header
        // at 3 and an item at 4 give the range 3..4, and both are removed.
        if (notis.isNotEmpty() && notis.size == 2) {
            // Notification with header
            val firstIndex = notifications.indexOf(notis.first())
            range = IntRange(firstIndex, firstIndex + 1)
            notis.forEach {
                notifications.remove(it)
            }
        } else {
            // Notification without header
            val index = notifications.indexOf(notificationItem)
            range = IntRange(index, index)
            notifications.remove(notificationItem)
        }

        // Dismissal runs after the local removal. The range reports positions taken before the
        // removal.
        dismissItem(notificationItem)
        notifyItemsRemoved(range)
    }

    private fun notifyComponentRemoval(item: NotificationItem) {
        withInAppNotification(item) { notification, module ->
            asyncManager.execute(
                Runnable {
                    // Runs on the executor with the module's id, separately from the module's own
                    // notificationRemoved call.
                    componentsProvider.provideTCSNotificationsComponent().notificationRemoved(
                        module.id,
                        notification
                    )
                }
            )
        }
    }

    private fun forEachListener(block: (NotificationsListener) -> Unit) {
        // The loop runs later on the handler and reads the listener set as it stands then.
        handlerUtil.runOnHandler {
            for (listener in listeners) {
                block(listener)
            }
        }
    }

    private fun notifyUpdated() {
        forEachListener { it.onNotificationsChanged() }
    }

    private fun notifyItemsRemoved(range: IntRange) {
        forEachListener { it.onNotificationsRangeChanged(range) }
    }

    private fun dispatchModuleRemoval(item: NotificationItem) {
        withInAppNotification(item) { notification, module ->
            module.notificationsProvider?.notificationRemoved(notification)
        }
    }

    private fun scheduleDelayedReload() {
        // Posts a reload after 1500 ms. Every call posts its own reload, so several calls lead to
        // several reloads.
        handlerUtil.postDelayed({ loadNotifications() }, 1500L)
    }

    private fun isModuleEnabled(tcsModule: TCSModule): Boolean {
        return modulesManager.isModuleEnabled(tcsModule.id)
    }
}

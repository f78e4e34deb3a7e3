/*
 * Presenter for the notification center list. setView registers for module-state and notification
 * changes, loads a snapshot of notifications and hands that same list object to the view. Each
 * later change reloads the list in place on the handler and refreshes the unread count through the
 * swipe-menu helper. Item actions report analytics keyed by app-info type name or by parent module
 * id. clearView must run to unregister both listeners.
 */
package menu

import app.tracking3.AnalyticsManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import callbacks2.NotificationsListener
import app.listeners.ItemViewHolder
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.AppInfoNotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.misc.swipemenu.SwipeMenu
import app.emergency2.EmergencyCategory
import app.launcher.ScreenLauncher
import obremex.NotificationItemPresenter
import modules.ModulesManager
import app.notifications2.NotificationCenter
import ui.list.ModuleStateObserver
import app.deviceinfo.SwipeMenuListener
import app.utils.BaseHandlerHelper
import app.view.NotificationsView

class NotificationCenterPresenter
constructor(
  private val modulesStateManager: ModulesManager,
  private val notificationsCenterManager: NotificationCenter,
  private var notificationCenterHelper: SwipeMenuListener,
  private var mAnalyticsManager: AnalyticsManager,
  private var navigator: ScreenLauncher,
  private var handlerUtils: BaseHandlerHelper,
) : NotificationItemPresenter() {
  // Local snapshot that loadNotifications empties and refills; after setView the view holds this
  // very instance.
  private val notifications: MutableList<NotificationItem> = ArrayList()

  private val notificationsListener: NotificationsListener =
    object : NotificationsListener {
      override fun onNotificationsChanged() {
        // Posted through the handler, so the reload and the view updates run on the handler's
        // thread, not on the thread that raised the change.
        handlerUtils.post {
          loadNotifications()
          getView()?.clearNotifications()
          reloadNotifications()
        }
      }

      override fun onNotificationsRangeChanged(range: IntRange) {
        handlerUtils.post {
          // Same sequence as a full change, except that the view receives the changed range
          // instead of being cleared.
          loadNotifications()
          getView()?.setItemClickListener(range)
          reloadNotifications()
        }
      }
    }
  private val moduleStateObserver: ModuleStateObserver =
    object : ModuleStateObserver {
      override fun onStateChanged() {
        // A module state change reloads the list and then shows the empty view, not the
        // notification list.
        postRefresh()
      }
    }

  private fun reloadNotifications() {
    // Closes the swipe menu before passing the current unread count to the helper.
    notificationCenterHelper.onMenuClosed()
    notificationCenterHelper.onMenuItemSwiped(this.notificationsCenterManager.getUnreadCount())
  }

  private fun handleEmergencyItem(item: AppInfoNotificationItem) {
    // Only app-info items of the EMERGENCY category open the emergency screen; other items are
    // left alone.
    if (item.appInfoNotificationType == EmergencyCategory.EMERGENCY) {
      this.navigator.openEmergency(true)
    }
  }

  private fun loadNotifications() {
    this.notifications.clear()
    this.notifications.addAll(this.notificationsCenterManager.getNotifications())
  }

  private fun postRefresh() {
    handlerUtils.post(
      fun() {
        loadNotifications()
        getView()?.showEmptyView()
        reloadNotifications()
      }
    )
  }

  override fun clearView() {
    super.clearView()
    this.modulesStateManager.removeModuleStateListener(this.moduleStateObserver)
    this.notificationsCenterManager.removeListener(this.notificationsListener)
  }

  override fun markRead(generalNotificationItem: GeneralNotificationItem) {
    // App-info items are tracked under their type name. Other items are tracked only when they
    // have a parent module, and that module's provider is also told the notification was clicked.
    // Every item, tracked or not, is then passed to addGeneralNotification.
    if (generalNotificationItem is AppInfoNotificationItem) {
      this.handleEmergencyItem(generalNotificationItem)
      this.mAnalyticsManager.trackNotificationClick(
        generalNotificationItem.notification.title,
        generalNotificationItem.appInfoNotificationType.name
      )
    } else {
      val module = generalNotificationItem.parentModule
      if (module != null) {
        this.mAnalyticsManager.trackNotificationClick(
          generalNotificationItem.notification.title,
          module.id,
        )
        module
          .notificationsProvider
          ?.notificationClicked(generalNotificationItem.notification)
      }
    }
    this.notificationsCenterManager.addGeneralNotification(generalNotificationItem)
  }

  override fun deleteItem(generalNotificationItem: GeneralNotificationItem) {
    // Swipe analytics use the same split as markRead, with no module callback.
    if (generalNotificationItem is AppInfoNotificationItem) {
      this.mAnalyticsManager.trackNotificationSwipe(
        generalNotificationItem.notification.title,
        generalNotificationItem.appInfoNotificationType.name,
      )
    } else {
      val module = generalNotificationItem.parentModule
      if (module != null) {
        this.mAnalyticsManager.trackNotificationSwipe(
          generalNotificationItem.notification.title,
          module.id,
        )
      }
    }
    this.notificationsCenterManager.addGeneralNotification(generalNotificationItem)
  }

  override fun openItem(generalNotificationItem: GeneralNotificationItem) {
    // Only records that the item was shown; nothing in the notification center changes.
    if (generalNotificationItem is AppInfoNotificationItem) {
      this.mAnalyticsManager.trackNotificationShown(
        generalNotificationItem.notification.title,
        generalNotificationItem.appInfoNotificationType.name,
      )
    } else {
      val module = generalNotificationItem.parentModule
      if (module != null) {
        this.mAnalyticsManager.trackNotificationShown(
          generalNotificationItem.notification.title,
          module.id,
        )
      }
    }
  }

  override fun archiveItem(generalNotificationItem: GeneralNotificationItem) {
    // Only records an action event, split between type name and module id as in the other
    // handlers.
    if (generalNotificationItem is AppInfoNotificationItem) {
      this.mAnalyticsManager.trackNotificationAction(
        generalNotificationItem.notification.title,
        generalNotificationItem.appInfoNotificationType.name,
      )
    } else {
      val module = generalNotificationItem.parentModule
      if (module != null) {
        this.mAnalyticsManager.trackNotificationAction(
          generalNotificationItem.notification.title,
          module.id,
        )
      }
    }
  }

  override fun clearAll() {
    // This presenter reloads its own list only in setView or in listener callbacks, not directly
    // here.
    this.notificationsCenterManager.clearNotifications()
  }

  override fun setView(view: NotificationsView?) {
    super.setView(view)
    // Listeners are added before the first load, so a change that arrives during setup still
    // triggers a posted reload.
    modulesStateManager.addModuleStateListener(moduleStateObserver)
    notificationsCenterManager.addListener(this.notificationsListener)
    loadNotifications()
    getView()?.showNotifications(this.notifications)
    // The swipe listener passes its four arguments unchanged to the swipe-menu helper.
    getView()?.setSwipeMenuListener {
      notificationCenterSwipeView: SwipeMenu,
      dashboardView: View,
      modulesRecyclerView: RecyclerView,
      listener: ItemViewHolder ->
      notificationCenterHelper.onMenuItemSelected(
        notificationCenterSwipeView,
        dashboardView,
        modulesRecyclerView,
        listener,
      )
    }
  }
}

package ch.tcs.android.tcsframework.components

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

/**
 * Notifications storage class.
 * Stores notifications from multiple modules.
 * Provides basic management with stored notifications.
 */
interface TCSNotificationsComponent {

  /**
   * This method returns list of stored notifications.
   * They are divided to lists by module.
   * Callback will be executed on main thread.
   */
  fun getNotificationsList(callback: (Map<String, List<InAppNotificationsCenterMessage>>) -> Unit)

  /**
   * This method stores list of notifications for specific module.
   * Executes async task.
   */
  fun saveNotifications(notifications: Map<String, List<InAppNotificationsCenterMessage>>)

  /**
   * This method adds single notification to global list for specific module.
   * It is not needed to update existing list.
   * Executes async task.
   */
  fun addModuleNotification(module: String , notification: InAppNotificationsCenterMessage)

  /**
   * This method should be called on single notification removed.
   * Executes async task.
   */
  fun notificationRemoved(module: String, removedNotification: InAppNotificationsCenterMessage)

  /**
   * This method should be called when list of notifications removed.
   * Executes async task.
   */
  fun notificationsRemoved(removedNotifications: List<InAppNotificationsCenterMessage>, callback: () -> Unit)
}

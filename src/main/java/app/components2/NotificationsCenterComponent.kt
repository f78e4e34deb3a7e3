/*
 * Keeps in-app notification-center messages grouped by module id, loading them from the store on
 * first use and serving them from memory afterwards. Every change builds a new map from the
 * current one and passes it to saveNotifications. That method replaces the cache and writes the
 * whole map to the store, so the cache and the store hold the same data.
 */
package app.components2

import app.storage.NotificationsStore
import ch.tcs.android.tcsframework.components.TCSNotificationsComponent
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

class NotificationsCenterComponent(private val notificationsStorage: NotificationsStore) : TCSNotificationsComponent {

    /**
     * Null until the first load. Once it is set, reads never go to the store again, and every save
     * replaces it.
     */
    private var cachedNotifications: Map<String, List<InAppNotificationsCenterMessage>>? = null

    /**
     * Runs the callback on the cached map, or loads the map through getNotificationsList first
     * when nothing is cached yet.
     */
    private fun withNotificationsMap(callback: (Map<String, List<InAppNotificationsCenterMessage>>) -> Unit) {
        cachedNotifications?.let(callback) ?: getNotificationsList(callback)
    }

    private fun removeFromMap(
        map: Map<String, List<InAppNotificationsCenterMessage>>,
        notifications: List<InAppNotificationsCenterMessage>,
        callback: () -> Unit,
    ) {
        // An empty map means nothing is stored, so nothing is saved and the callback is
        // invoked at once.
        if (map.isEmpty()) {
            callback()
            return
        }
        // Copies each module's list and removes from it every element equal to one in
        // notifications, across all modules. The LinkedHashMap keeps the keys in their original
        // order.
        saveNotifications(map.mapValuesTo(LinkedHashMap()) { (_, v) -> v.toMutableList().apply { removeAll(notifications) } })
        callback()
    }

    private fun updateModuleList(
        map: Map<String, List<InAppNotificationsCenterMessage>>,
        moduleId: String,
        callback: (MutableList<InAppNotificationsCenterMessage>) -> Unit,
    ) {
        // A module with no entry starts from an empty list, so updating an unknown module adds its
        // key to the stored map, even if the list stays empty.
        val list = map[moduleId]?.toMutableList() ?: mutableListOf()
        // The callback edits a copy, and the change only takes effect when the new map is saved
        // below.
        callback(list)
        val newMap = map.toMutableMap().also { it[moduleId] = list }
        saveNotifications(newMap)
    }

    private fun withModuleNotifications(moduleId: String, callback: (MutableList<InAppNotificationsCenterMessage>) -> Unit) =
        withNotificationsMap { updateModuleList(it, moduleId, callback) }

    override fun getNotificationsList(notificationsMapCallback: (Map<String, List<InAppNotificationsCenterMessage>>) -> Unit) {
        notificationsMapCallback(
            cachedNotifications ?: (notificationsStorage.getMessages() ?: emptyMap()).also { cachedNotifications = it }
        )
    }

    override fun saveNotifications(map: Map<String, List<InAppNotificationsCenterMessage>>) {
        cachedNotifications = map
        notificationsStorage.saveMessages(map)
    }

    override fun addModuleNotification(moduleId: String, notification: InAppNotificationsCenterMessage) =
        withModuleNotifications(moduleId) {
            // Inserting at index 0 keeps each module's list newest first: adding m2 to [m1] gives
            // [m2, m1].
            it.add(0, notification)
        }

    override fun notificationRemoved(moduleId: String, notification: InAppNotificationsCenterMessage) = withModuleNotifications(moduleId) {
        // Removes only the first element in this module's list that equals the notification.
        it.remove(notification)
    }

    override fun notificationsRemoved(notifications: List<InAppNotificationsCenterMessage>, callback: () -> Unit) =
        withNotificationsMap { removeFromMap(it, notifications, callback) }
}

/*
 * Declares a store that reads and saves in-app notification-center messages grouped under string
 * keys.
 */
package app.storage

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

interface NotificationsStore {

    fun getMessages(): Map<String, List<InAppNotificationsCenterMessage>>

    fun saveMessages(messages: Map<String, List<InAppNotificationsCenterMessage>>)
}

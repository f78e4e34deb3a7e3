/*
 * Keeps the repository's stored list of app-info notification items in step with changes. Each
 * change reads a snapshot, edits a mutable copy and writes the whole list back with saveItems.
 * Reads run on the RunnableExecutor, and items whose notification is null are dropped before the
 * callback sees them.
 */
package app.di2

import ch.tcs.android.domain.model.notifications.AppInfoNotificationItem
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.gson.reflect.TypeToken
import app.concurrent.RunnableExecutor
import app.notifications2.AppInfoNotificationRepository

class AppInfoNotificationCache(tcsComponentsProvider: TCSComponentsProvider, private val asyncManager: RunnableExecutor) : AppInfoNotificationRepository(tcsComponentsProvider, asyncManager) {

    override fun deleteItem(notification: AppInfoNotificationItem?) {
        val items = getItemsSnapshot().toMutableList()
        notification?.let { items.add(it) }
        items.removeAll { it.notification == null }
        saveItems(items)
    }

    override fun markAsRead(notification: AppInfoNotificationItem?) {
        val items = getItemsSnapshot().toMutableList()
        // remove drops only the first element equal to the argument. A null or absent item leaves
        // the list unchanged, but it is still saved.
        items.remove(notification)
        saveItems(items)
    }

    override fun getTypeToken(): TypeToken<List<AppInfoNotificationItem>> {
        // The subclass fixes List<AppInfoNotificationItem> as the type argument, which Gson's
        // TypeToken reads at runtime so the stored list is deserialized with its element type.
        return AppInfoListTypeToken()
    }

    override fun fetchItems2(callback: (List<AppInfoNotificationItem>) -> Unit) {
        // Returns at once. The callback runs later on whatever thread fetchItems reports on, not
        // on the caller's thread.
        asyncManager.execute { readCachedNotifications(callback) }
    }

    private fun readCachedNotifications(callback: (List<AppInfoNotificationItem>) -> Unit) = fetchItems { items ->
        callback(items.filter { it.notification != null })
    }

    private class AppInfoListTypeToken : TypeToken<List<AppInfoNotificationItem>>()

}

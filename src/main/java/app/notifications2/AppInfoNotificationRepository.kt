/*
 * Declares the app-info notification operations on top of a cached list repository built from the
 * components provider and a runnable executor. Items are delivered through a callback rather than
 * returned. Delete and mark-as-read both accept a null item.
 */
package app.notifications2

import app.concurrent.RunnableExecutor
import ch.tcs.android.domain.model.notifications.AppInfoNotificationItem
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import module.base.CachedListRepository

abstract class AppInfoNotificationRepository(tcsComponentsProvider: TCSComponentsProvider, asyncManager: RunnableExecutor) :
    CachedListRepository<AppInfoNotificationItem>(tcsComponentsProvider, asyncManager)
{

    abstract fun fetchItems2(callback: (List<AppInfoNotificationItem>) -> Unit)
    abstract fun deleteItem(model: AppInfoNotificationItem?)
    abstract fun markAsRead(model: AppInfoNotificationItem?)

}

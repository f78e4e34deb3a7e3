/*
 * Describes push subscription control: requesting a subscription, checking it, loading its status
 * asynchronously and reading the subscribed language.
 */
package news.notifications

import ch.tcs.android.tcsframework.data.base.OnLoadingListener

interface PushManager {
    fun requestPushSubscription()
    fun isSubscribed(): Boolean
    fun loadSubscriptionStatus(listener: OnLoadingListener<in String>)
    fun getSubscriptionLanguage(): String?
}

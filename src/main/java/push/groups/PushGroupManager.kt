/*
 * Keeps a local copy of the push groups reported by PushSubscriptions and manages the subscription
 * to the info group for the current UI language. That group is named by the prefix followed by the
 * currentLanguage string. requestPushSubscription should run first, because until its observer
 * delivers groups the list is empty: isSubscribed then reports false and no language is found.
 * loadSubscriptionStatus unsubscribes one other info group, if there is one, and then toggles the
 * current language group.
 */
package push.groups

import schedule.AlertStore
import android.content.Context
import app.push3.PushSubscriptions
import com.valneZa.tcs.R
import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.TCSException
import news.notifications.PushManager

/**
 * Used to handle and manipulate alert/bulletins subscription groups
 */
class PushGroupManager(
    private val context: Context,
    private val pushSubscriptionsComponent: PushSubscriptions) : PushManager {

    /**
     * Replaced wholesale by setGroups and read by every query.
     */
    private var groups: MutableList<PushGroup> = ArrayList()

    private fun currentInfoGroupName(): String {
        val currentInfo = context.getString(R.string.currentLanguage)
        // For example, a currentLanguage of de gives info_de.
        return String.format(INFOGROUPPREFIX + "%s", currentInfo)
    }

    override fun requestPushSubscription() {
        pushSubscriptionsComponent.observeGroups { result: List<PushGroup> ->
            setGroups(
                result
            )
        }
    }

    override fun isSubscribed(): Boolean {
        // Subscribed means the cached list holds a group whose name matches the current info group
        // exactly.
        val matches = groups.filter {it.name == currentInfoGroupName()}
        return !matches.isEmpty()
    }

    override fun loadSubscriptionStatus(onLoadingListener: OnLoadingListener<in String>) {
        val subscribedInfoGroupName = currentInfoGroupName()
        val currentInfoGroups = groups.filter { group ->
            group.name.startsWith(INFOGROUPPREFIX) && group.name != subscribedInfoGroupName}

        if (currentInfoGroups.isNotEmpty()) {
            val currentGroupOfLanguage = currentInfoGroups.first()
            pushSubscriptionsComponent.setSubscribed(currentGroupOfLanguage.name, false,
                object : OnLoadingListener<String> {
                    override fun onSuccess(result: String) {
                        // After unsubscribing from currently subscribed, subscribe to current UI language.
                        subscribeInfo(subscribedInfoGroupName, onLoadingListener)
                    }

                    override fun onError(e: TCSException) {
                        onLoadingListener.onError(e)
                    }
                })
        } else {
            subscribeInfo(subscribedInfoGroupName, onLoadingListener)
        }
    }

    override fun getSubscriptionLanguage(): String? {
            // Returns the full group name, prefix included, of the first info group, or null when
            // none is cached.
            val infoGroups = groups.filter {group -> group.name.startsWith(INFOGROUPPREFIX)}
            return infoGroups.firstOrNull()?.name
        }


    private fun setGroups(groups: List<PushGroup>?) {
        // A null delivery keeps the previous list instead of clearing it.
        if (groups != null) {
            this.groups.clear()
            this.groups.addAll(groups)
        }
    }

    private fun fetchGroupInfo(currentInfoGroupName: String, listener: OnLoadingListener<in String>) {
        // Fetch the contents of this group
        pushSubscriptionsComponent.subscribe(
            currentInfoGroupName,
            AlertStore.DEFAULT_SCHEDULE_ALL,
            listener)
    }

    private fun subscribeInfo(groupName: String, listener: OnLoadingListener<in String>) {
        // The flag is the inverse of the cached state, so this toggles: with info_de cached it
        // unsubscribes, and otherwise it subscribes.
        pushSubscriptionsComponent.setSubscribed(groupName, !isSubscribed(), object :
            OnLoadingListener<String> {
            override fun onSuccess(result: String) {
                // if we're switching to subscribed, fetch the data for this
                // group
                if (isSubscribed()) {
                    // The subscribe call reports completion through the caller's listener, not
                    // through this callback.
                    fetchGroupInfo(groupName, listener)
                } else {
                    listener.onSuccess(result)
                }
            }

            override fun onError(e: TCSException) {
                listener.onError(e)
            }
        })
    }

    companion object {
        private const val INFOGROUPPREFIX = "info_"
    }
}

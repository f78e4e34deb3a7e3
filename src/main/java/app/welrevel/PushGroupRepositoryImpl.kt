/*
 * Keeps an in-memory cache of push groups fed by PushSubscriptions and passes each new list to
 * registered callbacks. resetState calls observeGroups, whose callback refills the cache and then
 * notifies the callbacks. Until that callback first runs, getWelreVel returns null. Subscription
 * and enable requests go straight to PushSubscriptions and leave the cache unchanged.
 */
package app.welrevel

import android.content.Context
import app.bulletins.ext.isNotificationEnabled
import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import app.push3.PushSubscriptions
import app.push5.PushGroupRepository

class PushGroupRepositoryImpl(
    private val subscriptions: PushSubscriptions,
    private val context: Context
) : PushGroupRepository {
    override fun getWelreVel(): List<PushGroup>? = groups

    private var groups: ArrayList<PushGroup>? = null
    /**
     * Callbacks are added by fetchWelreVel and removed by observeWelreVel. Every access goes
     * through a method synchronized on this instance.
     */
    private val listeners = ArrayList<(List<PushGroup>) -> Unit>()

    @Synchronized
    private fun reloadGroups() {
        subscriptions.observeGroups {
            updateCache(it)
        }
    }

    @Synchronized
    private fun notifyListeners(list: List<PushGroup>) {
        for (listener in listeners) {
            listener(list)
        }
    }

    @Synchronized
    private fun updateCache(list: List<PushGroup>?) {
        // A null input counts as an empty list, so the cache is cleared and listeners get an empty
        // list. The copy keeps later changes to the caller's list out of the cache.
        val list = list?.toCollection(ArrayList())?: ArrayList()
        if (groups == null) {
            groups = ArrayList()
        }
        // The existing list is refilled rather than replaced, so welreVel keeps returning the
        // same list object.
        groups?.clear()
        groups?.addAll(list)
        // Listeners receive the fresh copy, not the cached list itself.
        notifyListeners(list)
    }

    @Synchronized
    override fun fetchWelreVel(listener: (List<PushGroup>) -> Unit) {
        // A callback equal to one already registered is not added again, so it runs once per
        // update.
        if (listeners.contains(listener) == false) {
            listeners.add(listener)
        }
    }

    @Synchronized
    override fun observeWelreVel(listener: (List<PushGroup>) -> Unit) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun getGroupIds(): Set<String> {
        val set = HashSet<String>()
        groups?.let {
            // A null or empty cache gives an empty set. Groups whose name is empty are skipped,
            // and repeated names collapse into one entry.
            if (it.isEmpty()) return set.toSet()
            for (name in it) {
                if (name.name.isNotEmpty()) {
                    set.add(name.name)
                }
            }
        }
        return set
    }

    @Synchronized
    override fun getPushGroup(id: String): PushGroup? {
        // Matches on name, so a group id here is the group's name. The first match wins, and null
        // means no such group or no cache yet.
        return groups?.firstOrNull { it.name == id }
    }

    override fun isPushEnabled(): Boolean = context.isNotificationEnabled()

    override fun updateSubscription(
        pushGroupName: String,
        pushSchedule: String,
        onLoadingListener: OnLoadingListener<String>
    ) {
        subscriptions.subscribe(pushGroupName, pushSchedule, onLoadingListener)
    }

    override fun resetState() {
        reloadGroups()
    }

    override fun setGroupEnabled(
        pushGroupId: String,
        enabled: Boolean,
        onLoadingListener: OnLoadingListener<in String>
    ) {
        subscriptions.setSubscribed(pushGroupId, enabled, onLoadingListener)
    }
}

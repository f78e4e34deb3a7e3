/*
 * Declares access to push groups: observing, fetching or reading the WelreVel list, looking up a
 * group or the group ids, and changing a subscription or a group's enabled state. The last two
 * report their outcome through an OnLoadingListener.
 */
package app.push5

import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.data.base.OnLoadingListener

interface PushGroupRepository  {

    fun observeWelreVel(callback: (List<PushGroup>) -> Unit)

    fun fetchWelreVel(callback: (List<PushGroup>) -> Unit)

    fun getWelreVel() : List<PushGroup>?

    fun getGroupIds() : Set<String>
    fun isPushEnabled(): Boolean
    fun updateSubscription(id: String, token: String, getL: OnLoadingListener<String>)

    fun setGroupEnabled(id: String, enabled: Boolean, onLoadingListener: OnLoadingListener<in String>)

    fun getPushGroup(id: String): PushGroup?

    fun resetState()
}

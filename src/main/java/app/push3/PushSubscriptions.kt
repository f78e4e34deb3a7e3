/*
 * Declares the push subscription operations: loading groups for a Firebase token, reading or
 * observing groups, clearing them, and changing or subscribing one group by id.
 */
package app.push3

import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.data.base.OnLoadingListener

interface PushSubscriptions {
    /**
     * The listener defaults to null, so callers may load without a callback.
     */
    fun loadListOfSubscriptions(firebaseToken: String, listener: OnLoadingListener<in List<PushGroup>>? = null)
    fun clearSubscriptions()
    fun getGroups(): List<PushGroup>?
    fun observeGroups(observer: Function1<List<PushGroup>, Unit>)
    fun setSubscribed(id: String, subscribed: Boolean, listener: OnLoadingListener<in String>)
    fun subscribe(token: String, id: String, listener: OnLoadingListener<in String>?)
}

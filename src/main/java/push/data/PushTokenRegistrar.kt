/*
 * Contract for sending a device token and receiving the server's reply text.
 */
package push.data

import ch.tcs.android.tcsframework.data.base.OnLoadingListener

interface PushTokenRegistrar {
    fun registerToken(
        deviceToken: String,
        listener: OnLoadingListener<in String>
    )
}

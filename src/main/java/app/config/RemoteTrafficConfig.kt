/*
 * Reads the remote flag blockTrafficSubscriptionsUpdate as a string; only a case-insensitive
 * "true" turns it into true.
 */
package app.config

import app.remoteconfig2.RemoteConfigWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteTrafficConfig(remoteConfig: FirebaseRemoteConfig): RemoteConfigWrapper(remoteConfig) {
    fun isBlockTrafficSubscriptionsUpdate() = getString("blockTrafficSubscriptionsUpdate").toBoolean()
}

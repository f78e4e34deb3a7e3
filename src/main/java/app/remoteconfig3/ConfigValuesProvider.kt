/*
 * Exposes the info feed base URL and URL path as strings read from Firebase Remote Config through
 * the wrapper's getString.
 */
package app.remoteconfig3

import app.remoteconfig2.RemoteConfigWrapper

class ConfigValuesProvider(remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) : RemoteConfigWrapper(remoteConfig) {

    fun getInfoFeedBaseUrl(): String {
        return getString("infoFeedBaseUrl")
    }

    fun getInfoFeedUrlPath(): String {
        return getString("infoFeedUrlPath")
    }
}

/*
 * Hands out Firebase Remote Config's default shared instance on each call.
 */
package analytics.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigModule() {

    fun provideRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }
}

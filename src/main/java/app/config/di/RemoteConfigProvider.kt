/*
 * Returns the FirebaseRemoteConfig instance. If getInstance throws IllegalStateException, it first
 * initializes the default FirebaseApp from the context and then asks again. It also exposes a
 * FirebaseRemoteConfigRepository under the RemoteConfigSource type.
 */
package app.config.di

import android.content.Context
import appconfig.RemoteConfigSource
import logging.Logger2
import app.remoteconfig.FirebaseRemoteConfigRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigProvider {

    fun getRemoteConfig(context: Context): FirebaseRemoteConfig =
        try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            try {
                // An IllegalStateException here is only logged, so the code still goes on to the
                // second getInstance call.
                FirebaseApp.initializeApp(context)
            } catch (e1: IllegalStateException) {
                Logger2.logException(e1)
            }
            // Any IllegalStateException from this second call is not caught here and reaches the
            // caller.
            FirebaseRemoteConfig.getInstance()
        }

    fun toConfigRepository(firebaseRemoteConfigManager: FirebaseRemoteConfigRepository): RemoteConfigSource = firebaseRemoteConfigManager
}

/*
 * Wraps FirebaseRemoteConfig as the app's RemoteConfigSource. Construction applies fetch settings
 * and XML defaults. observeConfig fetches and activates values, and a successful fetch marks the
 * source ready and passes the listener an AppConfig built from six keys. getString and getBoolean
 * read straight from Firebase, so before any activation they return default values.
 */
package app.remoteconfig

import ch.tcs.android.domain.model.AppConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valneZa.tcs.R
import appconfig.RemoteConfigSource

class FirebaseRemoteConfigRepository(firebaseRemoteConfig: FirebaseRemoteConfig) : RemoteConfigSource {
    private var firebaseConfig: FirebaseRemoteConfig = firebaseRemoteConfig
    private var ready: Boolean = false

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        // Neither async setter is awaited, so a fetch may start before both have been applied.
        firebaseConfig.setConfigSettingsAsync(configSettings)

        // Values from the XML resource apply until fetched values are activated.
        firebaseConfig.setDefaultsAsync(R.xml.remote_config)
    }

    override fun isReady(): Boolean {
        return this.ready
    }

    override fun observeConfig(listener: (AppConfig) -> Unit) {
        // Only a successful task sets ready and calls the listener. After a failure, ready keeps
        // its previous value and the listener is never called.
        val fetchCompleted = fun(task: Task<*>) {
            if (task.isSuccessful) {
                this.ready = true
                listener.invoke(this.buildAppConfig())
            }
        }

        // Each call starts a new fetch, so the listener is called at most once per call.
        this.firebaseConfig.fetchAndActivate().addOnCompleteListener { task ->
            fetchCompleted(task)
        }
    }

    private fun buildAppConfig(): AppConfig {
        // The arguments must follow the order of AppConfig's constructor parameters. All six keys
        // are read from the activated values at the moment the config is built.
        val appConfig = AppConfig (
            getString("minValidAppVersionAndroid"),
            getString("disabledModulesList"),
            getBoolean("enableFirebasePerformance"),
            getString("loggedInOnlyModules"),
            getString("modulesOrder"),
            getString("supportEmail")
        )

        return appConfig
    }

    override fun getString(key: String): String {
        return firebaseConfig.getString(key)
    }

    override fun getBoolean(key: String): Boolean {
        return firebaseConfig.getBoolean(key)
    }
}

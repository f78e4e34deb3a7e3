/*
 * Wraps the Firebase Remote Config singleton, which is obtained lazily on first use.
 * fetchRemoteConfig sets a one-hour minimum fetch interval and bundled defaults, then fetches and
 * activates the values and logs the outcome. getMembershipProductsCodes reads a comma-separated
 * value from the same instance.
 */
package firebase.remoteconfig

import android.util.Log
import app.resources5.BadgeResourceIds
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigImpl : RemoteConfig {

    companion object {
        const val TAG = "TCSRemoteConfigImpl"
    }

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    override fun getMembershipProductsCodes(): Array<String> {
        val membershipProductsCodesString = getFirebaseRemoteConfig().getString("membershipProductsCodes")
        // For "A,B" this yields ["A", "B"]; an empty value yields one empty element, and spaces
        // around commas are kept.
        return membershipProductsCodesString.split(",").toTypedArray()
    }

    override fun fetchRemoteConfig() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
          .setMinimumFetchIntervalInSeconds(3600L)
          .build()
        getFirebaseRemoteConfig().setConfigSettingsAsync(configSettings)
        // Set default values, in case of fetch failure
        getFirebaseRemoteConfig().setDefaultsAsync(BadgeResourceIds.remote_config)
        getFirebaseRemoteConfig().fetchAndActivate().addOnCompleteListener { task ->
            logFetchResult(task)
        }
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfig
    }

    private fun logFetchResult(task: Task<Boolean>) {
        // Logged at error level whether or not the fetch succeeded.
        Log.e(TAG, "Remote config fetch: ${task.isSuccessful}")
    }

}

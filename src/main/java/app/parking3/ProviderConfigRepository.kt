/*
 * Reads the provider configurations as a JSON list from remote config, or from the bundled string
 * resource when the remote value is empty. The list is parsed with Gson again on every call. The
 * find, enabled and offstreet queries all filter that fresh list.
 */
package app.parking3

import ch.tcs.android.parking2020.data.domain.ProviderConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import resources.R
import app.strings2.StringResources

class ProviderConfigRepository(
    private val gson: Gson,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    /**
     * The first match wins when providers repeat, and a null argument matches only a config whose
     * provider is null.
     */
    fun findProvider(provider: String?): ProviderConfig? = loadProviderConfigs().firstOrNull { it.provider == provider }

    fun getEnabledProviders(): List<ProviderConfig> = loadProviderConfigs().filterNot { it.disabled }

    fun hasEnabledOffstreetProvider(): Boolean = getEnabledProviders().any { it.offstreet }

    private fun loadProviderConfigs(): List<ProviderConfig> {
        // Falls back to the bundled configuration when remote config has no value
        val json = firebaseRemoteConfig.getString(KEY).ifEmpty {
            StringResources.getInstance().getString(R.string.parkingProviders)
        }
        val type = object : TypeToken<List<ProviderConfig>>() {}.type
        return try {
            // Any parse failure gives an empty list, so lookups then return null, an empty list or
            // false.
            gson.fromJson(json, type)
        }
        catch (exception: Exception) {
            emptyList()
        }
    }

    companion object {
        private const val KEY = "parkingProviders"
    }
}

/*
 * Reads events base URLs from Firebase Remote Config. getBaseUrl parses the eventsModuleUrls JSON
 * object into a map keyed by language and picks the entry for the app language, falling back to
 * "de" for any other language. getBaseUrls hands the eventsUrls value to BaseUrl.parse.
 */
package app.eventui


import app.context2.LanguageProvider
import ch.tcs.android.tcsevents.domain.model.BaseUrl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale

class EventsUrlProvider(
    private val gson: Gson,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val appLanguageProvider: LanguageProvider) {

    private fun loadUrlMap(): Map<String, String>? {
        val json = firebaseRemoteConfig.getString("eventsModuleUrls")
        return try {
            // A JSON syntax error gives null, so getBaseUrl then returns null.
            gson.fromJson(json, HashMap::class.java) as Map<String, String>?
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun getBaseUrl(): String? {
        // Lowercased so a value such as "DE" still matches.
        val lang = appLanguageProvider.getLanguage().lowercase(Locale.getDefault())
        return loadUrlMap()?.let { urlTable ->
            when (lang) {
                "de" -> urlTable["de"]
                "fr" -> urlTable["fr"]
                "it" -> urlTable["it"]
                else -> urlTable["de"]
            }
        }
    }

    fun getBaseUrls(): List<BaseUrl> {
        return BaseUrl.parse(gson, firebaseRemoteConfig.getString("eventsUrls"))
    }
}

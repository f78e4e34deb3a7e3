/*
 * Reads language-keyed JSON maps of FAQ and terms-of-service URLs, plus the parking base URL list,
 * from Firebase Remote Config. Each getter reads the config value again on every call and picks
 * the entry for the current app language.
 */
package app.parking3

import app.context2.LanguageProvider
import ch.tcs.android.parking2020.data.entities.ParkingBaseUrl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale

/**
 * Retrieves the URLs from remote config.
 */
class RemoteConfigUrls(private val gson: Gson,
                       private val appLanguageProvider: LanguageProvider,
                       private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    /**
     * Malformed JSON gives null instead of an exception, and the getters then return null as well.
     */
    private fun fetchFaqUrls() = try {
        gson.fromJson(firebaseRemoteConfig.getString(FBC_KEY_FAQ), HashMap::class.java) as Map<String, String>?
    } catch(e: JsonSyntaxException) {
        null
    }

    private fun fetchTosUrls() = try {
        gson.fromJson(firebaseRemoteConfig.getString(FBC_KEY_TOSS), HashMap::class.java) as Map<String, String>?
    } catch(e: JsonSyntaxException) {
        null
    }

    fun getFaqUrl() : String? {
        val lang = appLanguageProvider.getLanguage().lowercase(Locale.ROOT)
        val faqUrls = fetchFaqUrls()
        // Only de, fr and it have their own FAQ entries; any other language, English included,
        // falls back to the German URL.
        return when(lang) {
            "de" -> faqUrls?.get(LANG_DE)
            "fr" -> faqUrls?.get(LANG_FR)
            "it" -> faqUrls?.get(LANG_IT)
            else -> faqUrls?.get(LANG_DE)
        }
    }

    fun getTosUrl() : String? =
            appLanguageProvider.getLanguage().lowercase(Locale.ROOT).let {
                val tosUrls = fetchTosUrls()
                // Unlike the FAQ lookup there is no Italian case, so it and every other language
                // except de and fr get the English URL.
                when (it) {
                    "de" -> tosUrls?.get(LANG_DE)
                    "fr" -> tosUrls?.get(LANG_FR)
                    else -> tosUrls?.get(LANG_EN)
                }
            }

    fun getBaseUrls() : List<ParkingBaseUrl> = ParkingBaseUrl.parse(firebaseRemoteConfig.getString(KEY_BASE_URLS))

    companion object {
        private const val KEY_BASE_URLS = "parkingUrls"
        private const val FBC_KEY_FAQ = "parkingFaqUrls"
        private const val FBC_KEY_TOSS = "parkingTosUrls"
        private const val LANG_EN = "en"
        private const val LANG_DE = "de"
        private const val LANG_FR = "fr"
        private const val LANG_IT = "it"
    }

}

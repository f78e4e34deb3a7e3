/*
 * Loads a localized country list from a JSON asset once, then finds entries by alpha-2 code. The
 * asset follows the app language: fr, it and de have their own file, and any other language reads
 * the English one. An unreadable file or malformed JSON both end in an empty list, so every lookup
 * then returns null.
 */
package app.parking3

import android.content.Context
import app.context2.LanguageProvider
import app.model.json.CountryJson
import ch.tcs.android.parking2020.ui.views.countrypicker.CountryItem
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.Locale

class CountryRepository(
        private val context: Context,
        private val appLanguageProvider: LanguageProvider,
        private val gson: Gson
) {

    /**
     * The asset is read on the first findCountry call, and the result, even an empty list, is kept
     * for the repository's lifetime.
     */
    private val countries by lazy {
        readCountries()
    }

    /**
     * Example: language "DE" lowercases to "de" and gives countries_de.json, while "es" gives
     * countries_en.json.
     */
    private fun getCountriesFileName(locale: String) : String =
            when (locale.lowercase(Locale.getDefault())) {
                "fr", "it", "de" -> "countries_${locale.lowercase(Locale.getDefault())}.json"
                else -> "countries_en.json"
            }


    private fun readCountries() : List<CountryJson> {
        var result: List<CountryJson> = emptyList()
        val countriesJson = readAssetFile(getCountriesFileName(appLanguageProvider.getLanguage()))
        val typeToken = object : TypeToken<ArrayList<CountryJson>>() {}.type

        try {
            // An empty file string makes Gson return null, which falls back to an empty list.
            result = gson.fromJson<List<CountryJson>>(countriesJson, typeToken) ?: emptyList()
        } catch (e : JsonSyntaxException) {

        }

        return result
    }

    private fun readAssetFile(fileName : String) : String =
            try {
                context.assets.open(fileName).run {
                    val buffer = ByteArray(available())
                    read(buffer)
                    close()
                    // String(buffer) decodes with the platform default charset, which is UTF-8 on
                    // Android.
                    String(buffer)
                }
            } catch (e: IOException) {
                ""
            }

    /**
     * Codes match ignoring case; if a code appears twice, the first entry wins.
     */
    fun findCountry(country : CountryItem) : CountryJson? = countries.firstOrNull {
            country.alpha2Code.equals(it.alpha2Code, true)
        }

    companion object
}

package app.auth2

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

/**
 * Resolves the best matching supported language.
 * Derived from the [LocaleList] at runtime.
 */
object LanguageResolver {

    // Supported languages
    private val supportedLanguages = arrayOf("de", "fr", "it", "en")

    /**
     * Returns one of the supported codes, falling back to "de" when neither the system locale nor
     * the locale list matches any of them.
     */
    @JvmStatic
    fun resolveLanguage() : String {

        // Below API 24 only the single system locale is checked, so a second preferred language is
        // never considered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // use system locale below API 24
            val lang = Resources.getSystem().configuration.locale.language

            // Resolve supported language by comparing primitive value
            for (candidate: String in supportedLanguages) {
                if (candidate == lang) {
                    return lang
                }

            }
        } else {
            // getFirstMatch checks the user's whole preferred-locale list in order against the
            // supported codes.
            val locale = LocaleList.getDefault().getFirstMatch(supportedLanguages)
            if (locale != null && locale.language in supportedLanguages) {
                return locale.language
            }
        }

        // if the language is not supported then return default language German
        return "de"
    }
}

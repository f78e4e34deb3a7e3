/*
 * Loads strings.xml files from a tree of values folders into Restring, keyed by the locale read
 * from each folder name. Each language found is also recorded in LanguagePrefs. Before they are
 * stored, strings whose key ends with the stored prefix overwrite the plain key. load walks each
 * given path through loadLanguageStrings, and clear empties Restring's repository.
 */
package app.lang

import app.language.LocaleContextWrapper
import app.language2.data.RestringDataRepository
import app.localization.StringsPair
import di.singletons.StringResourceParser
import java.io.File
import java.util.Locale
import logging.Logger
import dev.b3nedikt.restring.Restring

class LanguageStringsLoader(
    private val parser: StringResourceParser,
    private val localDataRepository: LanguagePrefs
) : RestringDataRepository {

    /**
     * Set at construction, then read again from the prefs at the start of each loadLanguageStrings
     * call.
     */
    private var langSuffix = localDataRepository.prefix

    /**
     * Maps a resource folder name such as `values`, `values-de` or `values-de-CH` to its locale.
     */
    private fun parseLocale(folder: String): Locale? {
        try {
            if (folder == "values") return LocaleContextWrapper.getDefaultLocale()

            val values = folder.split("-")
            if (values.size > 1 && values[0] == "values") {
                // For example, values-de gives Locale("de") and values-de-CH gives Locale("de",
                // "CH"). The region keeps its case and may have two or three characters. Any other
                // form returns null, so that folder's strings are skipped.
                return when {
                    values.size == 2 && !values[1].isBlank() -> Locale(values[1].lowercase(Locale.ENGLISH))
                    values.size == 3 && !values[1].isBlank() && (values[2].length == 2 || values[2].length == 3) -> {
                        Locale(values[1].lowercase(Locale.ENGLISH), values[2])
                    }
                    else -> null
                }
            }
        } catch (ex: Throwable) {
            // Errors are logged and the method falls through to return null.
            Logger.exception(ex)
        }
        return null
    }

    /**
     * Copies each string whose key ends with the stored suffix onto the same key without
     * the suffix, when that key exists, e.g. `car-ar` replaces `car`.
     */
    private fun mergeRegionalStrings(parse: StringsPair): StringsPair {
        // A null or empty prefix returns the parsed strings unchanged.
        if (langSuffix.isNullOrEmpty()) return parse
        val suffix = langSuffix
        parse.strings?.entries?.forEach {
            if (it.key.endsWith(suffix as String)) {
                try {
                    // Cuts the suffix's length from the end of the key to get the plain key.
                    val strKey: String = it.key.substring(0, it.key.length - (suffix).length)
                    if (parse.strings?.containsKey(strKey) == true) {
                        (parse.strings as? MutableMap<String, CharSequence>)?.set(strKey, it.value)
                    }
                } catch (_: Exception) {

                }
            }

        }
        return parse
    }

    private fun parseStringsFile(file: File?): StringsPair? {
        if (file == null) return null
        // Only a regular file named strings.xml, in any case, is parsed. Other entries give null,
        // and applyLocaleStrings ignores null.
        return if (file.name.lowercase(Locale.getDefault()) == "strings.xml" && !file.isDirectory) {
            mergeRegionalStrings(parser.parseFile(file))
        } else null

    }

    private fun applyLocaleStrings(folder: String, stringsPair: StringsPair?) {
        if(stringsPair == null)
            return
        // If the folder name gives no locale, nothing is stored and no language is recorded.
        val lang = parseLocale(folder)
        lang?.let {
            // Only the language code is recorded; the region is dropped.
            localDataRepository.addLanguage(it.language)
            stringsPair.strings?.let {str->  Restring.putStrings(it, str) }
            stringsPair.quantityStrings?.let { qty -> Restring.putQuantityStrings(it, qty) }
            Logger.info("[Unity-Language]: $it strings updated from $folder")
        }
    }

    /**
     * Clears the cached Lokalise strings.
     */
    fun clearLokaliseCache() {
        // If this throws IllegalStateException, the error is logged and the cache is left as it
        // was.
        try {
            val holder = Restring.stringRepository
            with(holder) {
                strings.clear()
                quantityStrings.clear()
                stringArrays.clear()
            }
            Logger.info("[Unity-Language]:Lokalise strings cache cleared!")
        } catch (ex: IllegalStateException) {
            Logger.error("[Unity-Language]:Failed to clear Lokalise cache!")
        }
    }

    override fun clear() = clearLokaliseCache()

    /**
     * Each File's path is treated as a root directory to scan.
     */
    override fun load(files: List<File>) = files.forEach { loadLanguageStrings(it.path) }

    fun loadLanguageStrings(dir: String) {
        langSuffix = localDataRepository.prefix
        val file = File(dir)
        if (file.isDirectory) {
            // Scans exactly two levels: locale folders under the root, then files inside them.
            // Files directly in the root and deeper folders are ignored, and a null listing is
            // skipped.
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    val folder = it
                    it.listFiles()?.forEach {
                        applyLocaleStrings(folder.name, parseStringsFile(it))
                    }
                }
            }
        }
    }
}

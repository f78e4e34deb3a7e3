/*
 * Stores language-update state in a private SharedPreferences file and exposes it through the
 * LocalDataRepository overrides, which delegate to the prefix, updated and appVersionCode
 * properties and the languages set. Every setter writes with apply(), so the in-memory value
 * changes at once while the disk write happens later.
 */
package app.lang

import android.app.Application
import android.content.Context
import app.language2.data.LocalDataRepository

class LanguagePrefs(private val application: Application) : LocalDataRepository {

    private val preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    var prefix: String?
        get() = preferences.getString(KEY_PREFIX, null)
        set(value) = preferences.edit().putString(KEY_PREFIX, value).apply()

    /**
     * Reads 0 until setLastUpdateTime has stored a value.
     */
    var updated: Long
        get() = preferences.getLong(KEY_UPDATED, 0L)
        set(value) = preferences.edit().putLong(KEY_UPDATED, value).apply()

    var appVersionCode: Long
        get() = preferences.getLong(KEY_APP_VERSION_CODE, 0L)
        set(value) = preferences.edit().putLong(KEY_APP_VERSION_CODE, value).apply()

    /**
     * Returns a fresh mutable copy on every read, because the set handed out by getStringSet must
     * not be changed in place; edits to the copy are stored only through saveLanguages.
     */
    val languages: MutableSet<String>
        get() {
            val set = preferences.getStringSet(KEY_LANGUAGES, LinkedHashSet()) ?: return LinkedHashSet()
            return set.toMutableSet()
        }

    private fun saveLanguages(languages: Set<String>) {
        preferences.edit().putStringSet(KEY_LANGUAGES, languages).apply()
    }

    /**
     * Reads a copy, adds to it and writes it back, so adding a language that is already present
     * leaves the stored set unchanged.
     */
    fun addLanguage(language: String) {
        val languages = this.languages
        languages.add(language)
        saveLanguages(languages)
    }

    override fun getSupportedLanguages(): Set<String> = languages

    override fun setFallbackLanguage(language: String?) =
        preferences.edit().putString(KEY_FALLBACK_LANGUAGE, language).apply()

    override fun getLastUpdateTime(): Long = updated

    override fun setLastUpdateTime(time: Long) { updated = time }

    override fun getSavedAppVersion(): Long = appVersionCode

    override fun setSavedAppVersion(version: Long) { appVersionCode = version }

    companion object {
        private const val KEY_FALLBACK_LANGUAGE = "KEY_FALLBACK_LANGUAGE"
        private const val PREFS_FILE_NAME = "MultiLangFilePrefs"
        private const val KEY_LANGUAGES = "KEY_LANGUAGES"
        private const val KEY_APP_VERSION_CODE = "KEY_APP_VERSION_CODE"
        private const val KEY_PREFIX = "KEY_PREFIX"
        private const val KEY_UPDATED = "KEY_UPDATED"
    }
}

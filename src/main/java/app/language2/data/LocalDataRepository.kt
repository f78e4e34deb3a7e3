/*
 * Getter and setter pairs for the language state kept between runs. The fallback language may be
 * set to null, and the update time and app version are plain Longs.
 */
package app.language2.data

/**
 * What the language code keeps between runs: the languages the downloaded strings cover, the fallback language, and
 * when and for which app version the strings were last updated.
 */
interface LocalDataRepository {
    fun getSupportedLanguages(): Set<String>
    fun setFallbackLanguage(language: String?)
    fun getLastUpdateTime(): Long
    fun setLastUpdateTime(time: Long)
    fun getSavedAppVersion(): Long
    fun setSavedAppVersion(version: Long)
}

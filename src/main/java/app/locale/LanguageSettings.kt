/*
 * Declares the operations for choosing the UI language and updating the string modules.
 */
package app.locale

/**
 * Abstraction for language settings
 */
interface LanguageSettings {

    fun setLanguage(language: String)

    fun setDebugMode(enabled: Boolean)

    fun setTracking(enabled: Boolean)

    fun updateModules(modules: List<Any>, appendNewStrings: Boolean)

    fun getCurrentLanguage(): String
}

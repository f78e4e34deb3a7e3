/*
 * Keeps the ids in a private preferences file that is read and written only through
 * getOrInitLangIds.
 */
package app.audio

import android.content.Context

/**
 * The audio bulletins' stored choices: the languages whose bulletins are listed.
 */
object AppPreferences {

    private const val PREFS = "audio_bulletins"
    private const val KEY_LANG_IDS = "lang_ids"

    /**
     * The chosen languages (comma-separated ids); on first use the app's language is chosen and
     * stored.
     */
    @JvmStatic
    fun getOrInitLangIds(context: Context, currentAppLangKey: String): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Only an absent value is initialised; apply() saves in the background, and the app's key
        // is returned without waiting for the write.
        return prefs.getString(KEY_LANG_IDS, null) ?: currentAppLangKey.also {
            prefs.edit().putString(KEY_LANG_IDS, it).apply()
        }
    }
}

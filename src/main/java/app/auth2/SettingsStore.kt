/*
 * Persists login settings and mobile settings as Gson JSON in one private SharedPreferences file,
 * each under its own key, and reads the login settings back.
 */
package app.auth2

import android.content.Context
import android.content.SharedPreferences
import ch.sbb.spc.Settings
import ch.sbb.spc.SwissPassMobileSettings
import com.google.gson.Gson

object SettingsStore {
    @JvmStatic
    fun getSettings(context: Context): Settings? {
        // With no stored settings, null is passed to Gson, which returns null for a null JSON
        // string.
        return getPreferences(context).getString(SETTINGS_KEY, null).let {
            Gson().fromJson(it, Settings::class.java)
        }
    }

    @JvmStatic
    fun saveSettings(context: Context, settings: Settings?) {
        val preferences = getPreferences(context)
        val editor = preferences.edit()
        // Gson writes a null settings object as the JSON text null, which getSettings then reads
        // back as null.
        editor.putString(SETTINGS_KEY, Gson().toJson(settings))
        editor.apply()
    }

    @JvmStatic
    fun saveMobileSettings(context: Context, swissPassMobileSettings: SwissPassMobileSettings?) {
        val preferences = getPreferences(context)
        val editor = preferences.edit()
        editor.putString(MOBILE_SETTINGS_KEY, Gson().toJson(swissPassMobileSettings))
        editor.apply()
    }

    private fun getPreferences(context: Context): SharedPreferences {
        // Fetched anew on each call; the platform returns the same cached instance per file name
        // within a process.
        return context.getSharedPreferences(SETTINGS_PREFS_KEY, Context.MODE_PRIVATE)
    }

    private const val SETTINGS_PREFS_KEY = "swiss-pass-settings-prefs"
    private const val SETTINGS_KEY = "swiss-pass-login-settings-json"
    private const val MOBILE_SETTINGS_KEY = "swiss-pass-mobile-settings-json"
}

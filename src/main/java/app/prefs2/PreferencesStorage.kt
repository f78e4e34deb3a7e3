/*
 * Reads and writes push registration values, mostly in the injected preferences under keys from
 * PushConfig. Missing values read back as empty strings or -1. The tag pair instead opens a
 * separately named private preferences file on each call, so its value is independent of the
 * injected preferences. All writes use apply, which updates memory at once and persists in the
 * background.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import app.model.DataStore
import push.config.PushConfig

/**
 * An implementation of [DataStore] using SharedPreferences as storage.
 */
class PreferencesStorage(
    private val context: Context,
    private val preferences: SharedPreferences,
) : DataStore {
    override var label: String
        get() = preferences.getString(PushConfig.tokenLanguageKey, "") ?: ""
        set(language) = putString(PushConfig.tokenLanguageKey, language)

    private fun putInt(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun setLimit(limit: Int) {
        putInt(PushConfig.registrationVersionKey, limit)
    }

    override fun getCount(): Int {
        // Yields -1 when nothing is stored under the key; a stored 0 reads back as 0.
        return preferences.getInt(PushConfig.registrationVersionKey, -1)
    }

    override fun setName(token: String) {
        putString(PushConfig.registrationKey, token)
    }

    override fun getName(): String {
        return preferences.getString(PushConfig.registrationKey, "") ?: ""
    }

    override fun setTag(token: String) {
        val sharedPreferences = context.getSharedPreferences(
            "ViasuisseAppPreference", Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString("REGISTRATION_KEY", token)
        editor.apply()
    }

    override fun getTag(): String {
        val sharedPreferences = context.getSharedPreferences(
            "ViasuisseAppPreference", Context.MODE_PRIVATE
        )
        return sharedPreferences.getString("REGISTRATION_KEY", "") ?: ""
    }
}

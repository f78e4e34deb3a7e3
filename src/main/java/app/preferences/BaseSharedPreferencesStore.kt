package app.preferences

import android.content.SharedPreferences

/**
 * A base class for shared preferences store classes
 */
open class BaseSharedPreferencesStore(private val preferences: SharedPreferences) {
    /**
     * Edits only when the key exists, so removing an absent key writes nothing.
     */
    fun remove(key: String) {
        if (preferences.contains(key)) {
            val editor = preferences.edit()
            editor.remove(key)
            // commit writes synchronously, blocking the calling thread until the change is
            // persisted.
            editor.commit()
        }
    }

    protected fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    protected fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    protected fun putStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).commit()
    }

    protected fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    protected fun getBoolean(key: String): Boolean {
        // A missing key reads as false.
        return getBooleanWithDefault(key, false)
    }

    protected fun getBooleanWithDefault(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    /**
     * -1 is the sentinel for a missing key, so callers cannot tell a stored -1 from no value.
     */
    protected fun getInt(key: String) = getIntWithDefault(key, -1)

    fun getIntWithDefault(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    protected fun getStringSet(key: String): MutableSet<String> {
        // Falls back to a new empty set both when the key is missing and when the platform call
        // yields null.
        return preferences.getStringSet(key, mutableSetOf()) ?: mutableSetOf()
    }

    protected fun getStringWithDefault(key: String, defaultString: String?): String? {
        return preferences.getString(key, defaultString)
    }
}

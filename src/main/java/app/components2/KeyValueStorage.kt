/*
 * Provides per-module key-value storage on SharedPreferences: setModuleId picks a preferences file
 * named from the module id, and the same id prefixes every key. Every getter and setter needs
 * setModuleId first. Writes use apply, so they are saved asynchronously.
 */
package app.components2

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PreferenceKeys
import ch.tcs.android.tcsframework.components.TCSKVStorage

class KeyValueStorage(
    context: Context,
) : TCSKVStorage {
    private val context: Context = context

    /**
     * Both lateinit fields are set only by setModuleId, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    private lateinit var moduleId: String

    fun setModuleId(moduleId: String) {
        this.moduleId = moduleId
        // The file name is built by inserting the module id into a format string; calling
        // setModuleId again switches to another file.
        preferences = context.getSharedPreferences(
            String.format(PreferenceKeys.preferencesNameFormat(), moduleId),
            Context.MODE_PRIVATE
        )
    }

    override fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(prefixedKey(key), defaultValue)
    }

    override fun getIntValue(key: String): Int {
        // A missing integer key reads as -1.
        return getIntValue(key, -1)
    }

    override fun getIntValue(key: String, defaultValue: Int): Int {
        return preferences.getInt(prefixedKey(key), defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(prefixedKey(key), defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(prefixedKey(key), defaultValue)
    }

    override fun getStringValue(key: String, defaultString: String?): String? {
        return preferences.getString(prefixedKey(key), defaultString)
    }

    override fun getBooleanValue(key: String): Boolean {
        return preferences.getBoolean(prefixedKey(key), false)
    }

    override fun removeValue(key: String) {
        val prefixedKey = prefixedKey(key)
        // An editor is opened only when the key exists, so removing an absent key writes nothing.
        if (preferences.contains(prefixedKey)) {
            val editor = preferences.edit()
            editor.remove(prefixedKey)
            editor.apply()
        }
    }

    override fun setBooleanWithKey(key: String, value: Boolean) {
        preferences.edit().putBoolean(prefixedKey(key), value).apply()
    }

    override fun setFloatValue(key: String, value: Float) {
        preferences.edit().putFloat(prefixedKey(key), value).apply()
    }

    override fun setIntValue(key: String, value: Int) {
        preferences.edit().putInt(prefixedKey(key), value).apply()
    }

    override fun setLongValue(key: String, value: Long) {
        preferences.edit().putLong(prefixedKey(key), value).apply()
    }

    override fun setStringValue(key: String, value: String?) {
        // In SharedPreferences, putString with null removes the key.
        preferences.edit().putString(prefixedKey(key), value).apply()
    }

    private fun prefixedKey(key: String): String {
        // For module "fuel" and key "token", the stored key is "fuel-token".
        return moduleId + "-" + key
    }
}

/*
 * Extension setters that each write one value through a new editor. By default they call apply,
 * which updates memory at once and writes to disk in the background. Passing commit = true writes
 * synchronously on the caller's thread and drops the returned success flag.
 */
package prefs

import android.content.SharedPreferences

fun SharedPreferences.setInt(key: String, value: Int, commit: Boolean = false) {
    if (commit) {
        edit().putInt(key, value).commit()
    } else {
        edit().putInt(key, value).apply()
    }
}

fun SharedPreferences.setString(key: String, value: String?, commit: Boolean = false) {
    if (commit) {
        edit().putString(key, value).commit()
    } else {
        edit().putString(key, value).apply()
    }
}

fun SharedPreferences.setBoolean(key: String, value: Boolean, commit: Boolean = false) {
    if (commit) {
        edit().putBoolean(key, value).commit()
    } else {
        edit().putBoolean(key, value).apply()
    }
}

/*
 * Static helpers over one private SharedPreferences file, looked up through the application each
 * call. Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.valneZa.viasuisse.misc.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.valneZa.viasuisse.ViasuisseApplication;

/** The traffic app's own preference store; strings default to "" and numbers to 0. */
public class BasePreferences {
	private static final String PREFERENCES = "viasuisse_base_preferences";

	private static SharedPreferences prefs() {
		return ViasuisseApplication.get().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	protected static String getStringValue(String p_key) {
		// A missing key reads as "".
		return getStringValue(p_key, "");
	}

	protected static String getStringValue(String p_key, String p_default) {
		return prefs().getString(p_key, p_default);
	}

	protected static void setStringValue(String p_key, String p_value) {
		prefs().edit().putString(p_key, p_value).apply();
	}

	/**
	 * The caller picks the default for a missing key.
	 */
	protected static boolean getBooleanValue(String p_key, boolean p_default) {
		return prefs().getBoolean(p_key, p_default);
	}

	protected static void setBooleanWithKey(String p_key, boolean p_value) {
		prefs().edit().putBoolean(p_key, p_value).apply();
	}

	protected static int getIntValue(String p_key) {
		// A missing key reads as 0.
		return prefs().getInt(p_key, 0);
	}

	protected static void setIntValue(String p_key, int p_value) {
		prefs().edit().putInt(p_key, p_value).apply();
	}
}

/*
 * Static getter and setter that keep one string under a single key through BasePreferences.
 */
package com.valneZa.viasuisse.misc.preferences;

public class InrixPreferences extends BasePreferences {

	private static final String INRIX_API_KEY = "INRIX_API_KEY";

	public static String getAuthKey() {
		return getStringValue(INRIX_API_KEY);
	}

	public static void setAuthKey(String token) {
		setStringValue(INRIX_API_KEY, token);
	}
}

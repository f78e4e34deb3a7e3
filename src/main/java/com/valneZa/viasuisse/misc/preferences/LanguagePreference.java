/*
 * Saves and reads a selected language string through BasePreferences, using instance methods,
 * unlike the static sibling classes.
 */
package com.valneZa.viasuisse.misc.preferences;

public class LanguagePreference extends BasePreferences{

	private static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";

	public void saveSelectedLanguage(String language) {
		setStringValue(LANGUAGE_TYPE, language);
	}

	/**
	 * Passes defaultLanguage to the base lookup as its fallback value.
	 */
	public String getSelectedLanguage(String defaultLanguage) {
		return getStringValue(LANGUAGE_TYPE, defaultLanguage);
	}
}

/*
 * Static accessors over BasePreferences for push registration state: the current and previous
 * registration keys, an app version number recorded at registration, and a language tied to the
 * push token. Each getter and setter pair reads and writes exactly one key.
 */
package com.valneZa.viasuisse.misc.preferences;

public class PushPreferences extends BasePreferences {

	/**
	 * Reads look up by the exact key string, so renaming any of these constants leaves values that
	 * were already stored out of reach.
	 */
	private static final String REGISTRATION_KEY = "REGISTRATION_KEY";
	private static final String OLD_REGISTRATION_KEY = "OLD_REGISTRATION_KEY";
	private static final String VERSION_APP_FOR_REGISTRATION = "version_app_for_registration";
	private static final String PUSH_TOKEN_LANGUAGE = "push_token_lang";

	public static String getRegistrationKey() {
		return getStringValue(REGISTRATION_KEY);
	}

	public static void setRegistrationKey(String registrationKey) {
		setStringValue(REGISTRATION_KEY, registrationKey);
	}

	public static String getOldRegistrationKey() {
		return getStringValue(OLD_REGISTRATION_KEY);
	}

	public static void setOldRegistrationKey(String registrationKey) {
		setStringValue(OLD_REGISTRATION_KEY, registrationKey);
	}

	/**
	 * Stored as an int but widened to long on return.
	 */
	public static long getLastRegisteredOnPushAppVersion() {
		return getIntValue(VERSION_APP_FOR_REGISTRATION);
	}

	public static void setLastRegisteredOnPushAppVersion(int versionNumber) {
		setIntValue(VERSION_APP_FOR_REGISTRATION, versionNumber);
	}
	
	public static String getPushTokenLanguage() {
		return getStringValue(PUSH_TOKEN_LANGUAGE);
	}
	
	public static void setPushTokenLanguage(String token) {
		setStringValue(PUSH_TOKEN_LANGUAGE, token);
	}
}

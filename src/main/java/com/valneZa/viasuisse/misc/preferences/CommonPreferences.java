/*
 * Static accessors over BasePreferences for two boolean flags, each stored under its own string
 * key.
 */
package com.valneZa.viasuisse.misc.preferences;

public class CommonPreferences extends BasePreferences {

	private static final String KEY_IS_FIRST_APP_LAUNCH = "KEY_IS_FIRST_APP_LAUNCH";

	/**
	 * Defaults to true when nothing has been stored, so a fresh install reads as a first launch.
	 */
	public static boolean isFirstAppLaunch() {
		return getBooleanValue(KEY_IS_FIRST_APP_LAUNCH, true);
	}

	public static void setIsFirstAppLaunch(boolean isFirstAppLaunch) {
		setBooleanWithKey(KEY_IS_FIRST_APP_LAUNCH, isFirstAppLaunch);
	}
	
	private static final String KEY_IS_UN_SUBSCRIBE_FROM_PARSE = "KEY_IS_UN_SUBSCRIBE_FROM_PARSE";

	/**
	 * Defaults to false until a value is written.
	 */
	public static boolean isUnSubscribeFromParse() {
		return getBooleanValue(KEY_IS_UN_SUBSCRIBE_FROM_PARSE, false);
	}

	public static void setIsUnSubscribeFromParse(boolean isFirstAppLaunch) {
		setBooleanWithKey(KEY_IS_UN_SUBSCRIBE_FROM_PARSE, isFirstAppLaunch);
	}
}

/*
 * Keys and numbers are returned by functions, not constants. Filling %s with "news" turns the name
 * format into "TCS_news_Preferences", and the timeout is 30 seconds.
 */
package app.prefs

/**
 * Keys and fixed values shared by the preference stores, the HTTP client and the permission
 * manager.
 */
object PreferenceKeys {
    fun userEmergencyEnabledKey(): String = "USER_EMERGENCY_ENABLED_KEY"

    fun userEmergencyPhoneKey(): String = "USER_EMERGENCY_PHONE_KEY"

    /** Name of a module's own preferences file; %s is the module id. */
    fun preferencesNameFormat(): String = "TCS_%s_Preferences"

    object Instance {
        fun getDefaultEnabledKey(): String = "DEFAULT_SERVER_ENABLED_KEY"

        fun permissionRequestCode(): Int = 1001

        fun timeoutMillis(): Long = 30_000L
    }
}

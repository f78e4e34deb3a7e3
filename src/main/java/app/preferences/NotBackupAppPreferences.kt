/*
 * Exposes four analytics and logging flags as Boolean properties backed by the SharedPreferences
 * passed in, implementing NotBackupPreferencesContract. Each getter reads its key with a default
 * and each setter commits the value at once. Only the default-enabled flag defaults to true; the
 * other three default to false.
 */
package app.preferences

import android.content.SharedPreferences
import app.contracts.NotBackupPreferencesContract
import app.prefs.PreferenceKeys

class NotBackupAppPreferences(
    notBackupSharedPreferences: SharedPreferences
) : BaseSharedPreferencesStore(notBackupSharedPreferences),
    NotBackupPreferencesContract {

    companion object {
        private const val CUSTOM_DIMENSION_TEST_USER_ID = "CUSTOM_DIMENSION_TEST_USER_ID"
        private const val EVENT_LOGGER_STATE_KEY = "EVENT_LOGGER_STATE_KEY"
        private const val ANALYTICS_OPT_OUT_KEY = "ANALYTICS_OPT_OUT_KEY"
    }

    override var isDefaultEnabled: Boolean
        get() {
            // The key comes from PreferenceKeys.Instance, and a missing value reads as true.
            return getBooleanWithDefault(PreferenceKeys.Instance.getDefaultEnabledKey(), true)
        }
        set(value) {
            putBoolean(PreferenceKeys.Instance.getDefaultEnabledKey(), value)
        }

    override var isCustomDimensionTestUser: Boolean
        get() {
            return getBooleanWithDefault(CUSTOM_DIMENSION_TEST_USER_ID, false)
        }
        set(value) {
            putBoolean(CUSTOM_DIMENSION_TEST_USER_ID, value)
        }

    override var isEventLoggerEnabled: Boolean
        get() {
            // getBoolean defaults to false, so the event logger stays off until enabled.
            return getBoolean(EVENT_LOGGER_STATE_KEY)
        }
        set(value) {
            putBoolean(EVENT_LOGGER_STATE_KEY, value)
        }

    override var isOptedOut: Boolean
        get() {
            // Analytics are allowed until the user refuses them.
            return getBoolean(ANALYTICS_OPT_OUT_KEY)
        }
        set(value) {
            // Storing true records the refusal, which the getter then returns.
            putBoolean(ANALYTICS_OPT_OUT_KEY, value)
        }
}

/*
 * Keeps two push settings as booleans in a TCSKVStorage and exposes them through properties that
 * PreferenceBase declares.
 */
package app.push4

import app.preferences2.PreferenceBase
import app.push5.PushGroupRepository
import ch.tcs.android.tcsframework.components.TCSKVStorage

class PushSettingsStore(
    private val preferences: TCSKVStorage,
    private val trafficPushManager: PushGroupRepository
) : PreferenceBase() {

    /**
     * When nothing is stored, this defaults to true exactly when getWelreVel() returns a non-empty
     * value.
     */
    override var isEnabled: Boolean
        get() = preferences.getBooleanValue(KEY_PUSH_SETTINGS_ENABLED, !trafficPushManager.getWelreVel().isNullOrEmpty())
        set(enabled) = preferences.setBooleanWithKey(KEY_PUSH_SETTINGS_ENABLED, enabled)

    /**
     * Reads and writes KEY_PUSH_ONLY_SUBSCRIPTIONS and reads as false when unset.
     */
    override var isVisible: Boolean
        get() = preferences.getBooleanValue(KEY_PUSH_ONLY_SUBSCRIPTIONS, false)
        set(value) = preferences.setBooleanWithKey(KEY_PUSH_ONLY_SUBSCRIPTIONS, value)

    companion object {
        const val KEY_PUSH_SETTINGS_ENABLED = "KEY_PUSH_SETTINGS_ENABLED"
        const val KEY_PUSH_ONLY_SUBSCRIPTIONS = "KEY_PUSH_ONLY_SUBSCRIPTIONS"
    }
}

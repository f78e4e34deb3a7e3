/*
 * Exposes the push settings store as the general preference type, returning the given instance
 * unchanged.
 */
package app.traffic3

import app.preferences2.PreferenceBase
import app.push4.PushSettingsStore

class TrafficPreferencesModule {
    fun provideTrafficPreferences(trafficPreferenceManager: PushSettingsStore): PreferenceBase {
        return trafficPreferenceManager
    }
}

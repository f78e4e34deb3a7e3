/*
 * Keeps one boolean flag per parking screen in TCSKVStorage. Each getter reads its key with false
 * as the default, each setter writes it, and clearParkingScreens removes a group of keys at once.
 * The flags are independent, so they can be set and checked in any order.
 */
package app.parking.map2

import ch.tcs.android.tcsframework.components.TCSKVStorage

/**
 * Stores and retrieves which parking screen variants the user has already seen.
 */
class ParkingScreenPreferences(private val preferences: TCSKVStorage) {

    /**
     * Because of the false default, a screen whose flag was never written, or was removed, counts
     * as not shown.
     */
    fun isMapScreenShown(): Boolean = preferences.getBooleanValue(KEY_PARKING_MAP_SCREEN, false)
    fun isOffstreetMapScreenShown(): Boolean = preferences.getBooleanValue(KEY_PARKING_MAP_OFFSTREET_SCREEN, false)
    fun isSettingsScreenShown(): Boolean = preferences.getBooleanValue(KEY_PARKING_SETTINGS_SCREEN, false)
    fun isCheckinTicketScreenShown(): Boolean = preferences.getBooleanValue(KEY_PARKING_CHECKIN_TICKET_SCREEN, false)
    fun isCheckinScreenShown(): Boolean = preferences.getBooleanValue(KEY_PARKING_CHECKIN_SCREEN, false)

    fun setMapScreenShown(isShown: Boolean) = preferences.setBooleanWithKey(KEY_PARKING_MAP_SCREEN, isShown)
    fun setOffstreetMapScreenShown(isShown: Boolean) = preferences.setBooleanWithKey(KEY_PARKING_MAP_OFFSTREET_SCREEN, isShown)
    fun setSettingsScreenShown(isShown: Boolean) = preferences.setBooleanWithKey(KEY_PARKING_SETTINGS_SCREEN, isShown)
    fun setCheckinTicketScreenShown(isShown: Boolean) = preferences.setBooleanWithKey(KEY_PARKING_CHECKIN_TICKET_SCREEN, isShown)
    fun setCheckinScreenShown(isShown: Boolean) = preferences.setBooleanWithKey(KEY_PARKING_CHECKIN_SCREEN, isShown)

    /**
     * Removes the map, offstreet map, settings and check-in keys, so those getters read false
     * afterwards. Because of apply, the call returns the storage itself.
     */
    fun clearParkingScreens() = preferences.apply {
        removeValue(KEY_PARKING_MAP_SCREEN)
        removeValue(KEY_PARKING_CHECKIN_SCREEN)
        removeValue(KEY_PARKING_SETTINGS_SCREEN)
        removeValue(KEY_PARKING_MAP_OFFSTREET_SCREEN)
    }

    /**
     * Stored flags are looked up by these exact strings, so changing a value makes previously
     * saved flags unreadable.
     */
    companion object {
        private const val KEY_PARKING_MAP_SCREEN = "KEY_PARKING_MAP_SCREEN"
        private const val KEY_PARKING_MAP_OFFSTREET_SCREEN = "KEY_PARKING_MAP_OFFSTREET_SCREEN"
        private const val KEY_PARKING_CHECKIN_TICKET_SCREEN = "KEY_PARKING_CHECKIN_TICKET_SCREEN"
        private const val KEY_PARKING_CHECKIN_SCREEN = "KEY_PARKING_CHECKIN_SCREEN"
        private const val KEY_PARKING_SETTINGS_SCREEN = "KEY_PARKING_SETTINGS_SCREEN"
    }

}

package app.parking.map2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads parking-specific values from Firebase Remote Config.
 */
class ParkingRemoteConfig(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {

    fun getParkingSupportedApi(): Long {
        // Missing key yields the Remote Config default for a long, which is 0 unless a default was
        // set.
        return firebaseRemoteConfig.getLong("parkingSupportedApi")
    }

}

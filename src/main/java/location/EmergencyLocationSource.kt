/*
 * Checking permission and location services is kept apart from delivery. Both delivery methods
 * hand back an EmergencyLocation through a callback instead of returning it.
 */
package location

import ch.tcs.android.domain.model.emergency.EmergencyLocation

/**
 * The user's position as the emergency screen shows it: coordinates, address and country.
 */
interface EmergencyLocationSource {
    fun hasLocationPermission(): Boolean

    fun hasLocation(): Boolean

    /** Each new fix is resolved to an address and handed to the callback. */
    fun startLocationUpdates(callback: (EmergencyLocation) -> Unit)

    fun stopLocationUpdates()

    fun isLocationServicesEnabled(): Boolean

    /** Asks for the location permission first when it is not granted yet. */
    fun requestLocation(callback: (EmergencyLocation) -> Unit)

    fun isLocationPermissionGranted2(): Boolean
}

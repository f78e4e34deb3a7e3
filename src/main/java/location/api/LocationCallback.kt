/*
 * The default is empty, so a subclass overrides onLocationResult only if it wants the updates.
 */
package location.api

/** Receives the location updates that a FusedLocationClient was asked for. */
abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult2) {}
}

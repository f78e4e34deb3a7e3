package location

import android.app.Activity
import android.location.Geocoder
import android.location.Location
import ch.tcs.android.domain.model.emergency.EmergencyLocation
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Tracks the device through the SDK's GPS component and turns each fix into an EmergencyLocation,
 * its address and country looked up with the platform Geocoder off the main thread.
 */
class EmergencyLocationProvider(
    private val activity: Activity,
    private val permissionManager: TCSAndroidPermissionManager,
    componentsProvider: TCSComponentsProvider
) : EmergencyLocationSource {
    private val gpsComponent = componentsProvider.provideGPSLocationComponent()
    private var lastLocation: EmergencyLocation? = null
    private var callback: ((EmergencyLocation) -> Unit)? = null

    private val locationListener: (Location?) -> Unit = { location ->
        location?.let { fix -> thread { resolve(fix).let { activity.runOnUiThread { deliver(it) } } } }
    }

    override fun hasLocationPermission(): Boolean =
        permissionManager.isFineOrApproximateLocationPermissionGranted(activity)

    override fun hasLocation(): Boolean = lastLocation != null

    override fun startLocationUpdates(callback: (EmergencyLocation) -> Unit) {
        this.callback = callback
        lastLocation?.let(callback)
        gpsComponent.startTrackingLocationUpdates(activity, locationListener)
    }

    override fun stopLocationUpdates() {
        callback = null
        gpsComponent.stopTrackingLocationUpdates(locationListener)
    }

    private fun deliver(location: EmergencyLocation) {
        lastLocation = location
        callback?.invoke(location)
    }

    /** Without an address (no network, no geocoder) the coordinates alone are given. */
    private fun resolve(fix: Location): EmergencyLocation {
        val address = try {
            Geocoder(activity, Locale.getDefault()).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        return EmergencyLocation(
            userAddress = address?.getAddressLine(0),
            latitude = fix.latitude.toString(),
            longitude = fix.longitude.toString(),
            altitude = if (fix.hasAltitude()) fix.altitude.toString() else null,
            countryCode = address?.countryCode
        )
    }
}

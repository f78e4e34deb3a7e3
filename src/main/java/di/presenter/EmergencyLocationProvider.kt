/*
 * Supplies resolved emergency locations to one caller. requestLocation stores the callback and
 * checks location permission. It then starts GPS updates at once, or asks for permission and
 * starts them only if the grant is confirmed. Each GPS update is turned into an EmergencyLocation
 * by the resolver, kept as lastLocation, and handed to the stored callback. Starting and stopping
 * both use the same locationListener object, so stopLocationUpdates can unregister it.
 */
package di.presenter

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import app.deviceinfo.EmergencyLocationResolver
import app.strings2.StringResources
import ch.tcs.android.domain.model.emergency.EmergencyLocation
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.valneZa.tcs.R
import location.EmergencyLocationSource

class EmergencyLocationProvider(
    private val activity: Activity,
    private val permissionManager: TCSAndroidPermissionManager,
    private val componentsProvider: TCSComponentsProvider,
    private val emergencyUtils: EmergencyLocationResolver
): EmergencyLocationSource {

    /**
     * Only the latest callback is kept; each requestLocation call replaces the previous one.
     */
    private var callback: ((EmergencyLocation) -> Unit)? = null

    private var lastLocation: EmergencyLocation? = null

    /**
     * Null locations from the GPS component are dropped without touching lastLocation or the
     * callback.
     */
    private val locationListener = { location: Location? ->
        if (location != null) onLocationReceived(location)
    }

    /**
     * Both this method and the public startLocationUpdates(callback) take a one-argument function
     * type, which erases to the same JVM signature. The JvmName gives this one a different JVM
     * name so the two can coexist.
     */
    @JvmName("startTracking")
    private fun startLocationUpdates(listener: (Location?) -> Unit) {
        with(componentsProvider) {
            provideGPSLocationComponent().startTrackingLocationUpdates(activity, listener)
        }
    }

    private fun onLocationReceived(location: Location) {
        val emergencyLocation = emergencyUtils.resolve(location)
        // lastLocation is stored before the callback runs, so hasLocation is true after the first
        // non-null update even when no callback is set.
        lastLocation = emergencyLocation
        callback?.let {
            it(emergencyLocation)
        }
    }

    override fun isLocationServicesEnabled(): Boolean {
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A provider check that throws counts as disabled. The result is true if either GPS or
        // network location is enabled.
        val gpsEnabled = try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            false
        }
        val networkEnabled = try {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            false
        }
        return gpsEnabled || networkEnabled
    }

    override fun requestLocation(callback: (EmergencyLocation) -> Unit) {
        this.callback = callback
        val canGetLocation = isLocationPermissionGranted2()
        if (canGetLocation) {
            startLocationUpdates(locationListener)
        } else {
            val permissionRequestListener = object : TCSPermissionRequestListener {
                override fun onPermissionGranted() {
                    // Permission is checked again before starting updates, rather than relying
                    // only on the granted callback.
                    if (permissionManager.isLocationPermissionGranted(activity)) {
                        startLocationUpdates(locationListener)
                    }
                }
                // On denial nothing happens, so the stored callback is never invoked.
                override fun onPermissionDenied() {}
            }
            // From Android 12 (API 31) the general location request is used; below that the
            // fine-location request is used. Both show the same rationale string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionManager.requestLocationPermission(activity, StringResources.getInstance().getString(R.string.PermissionRationale), permissionRequestListener)
            } else {
                permissionManager.requestFineLocationPermission(activity, StringResources.getInstance().getString(R.string.PermissionRationale), permissionRequestListener)
            }
        }
    }

    override fun stopLocationUpdates() = componentsProvider.provideGPSLocationComponent().stopTrackingLocationUpdates(locationListener)

    override fun isLocationPermissionGranted2(): Boolean = permissionManager.isLocationPermissionGranted(activity)

    override fun hasLocationPermission(): Boolean = isLocationPermissionGranted2()

    override fun hasLocation(): Boolean = lastLocation != null

    /**
     * Delegates to requestLocation, so it may also trigger a permission request.
     */
    override fun startLocationUpdates(callback: (EmergencyLocation) -> Unit) = requestLocation(callback)
}

/*
 * Starts and stops device location tracking through a GPS component, asking for location
 * permission first when neither precise nor approximate permission is held. Tracking starts at
 * once when either permission is present. Otherwise the permission manager shows a rationale and
 * tracking starts when permission is granted, or on denial if approximate permission ended up
 * granted. stopTracking forwards its listener to the component's stop call.
 */
package support

import android.app.Activity
import android.location.Location
import app.bulletins.ext.isLocationEnabled
import app.strings2.StringResources
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.valneZa.tcs.R

class LocationTracker(
    private val activity: Activity,
    private val permissionManager: TCSAndroidPermissionManager,
    componentsProvider: TCSComponentsProvider,
) {
    /**
     * Obtained once at construction, so every start and stop call reaches the same component.
     */
    private val gpsComponent: TCSGPSComponent = componentsProvider.provideGPSLocationComponent()

    fun requestLocation(locationListener: (Location?) -> Unit) {
        // Either permission is enough, so a user who already granted only approximate location is
        // not prompted again.
        if (hasLocationPermission() || hasApproximateLocationPermission()) {
            gpsComponent.startTrackingLocationUpdates(activity, locationListener)
        } else {
            permissionManager.requestLocationPermission(
                activity,
                StringResources.getInstance().getString2(R.string.PermissionRationale),
                object : TCSPermissionRequestListener {
                    // If no permission was granted, tracking never starts and the listener is
                    // never called.
                    override fun onPermissionDenied() {
                        // Tracking still works with only the approximate permission.
                        if (permissionManager.isApproximateLocationPermissionGranted(activity)) {
                            gpsComponent.startTrackingLocationUpdates(activity, locationListener)
                        }
                    }

                    override fun onPermissionGranted() {
                        gpsComponent.startTrackingLocationUpdates(activity, locationListener)
                    }
                }
            )
        }
    }

    fun hasApproximateLocationPermission(): Boolean {
        return permissionManager.isApproximateLocationPermissionGranted(activity)
    }

    /**
     * Separate from the permission checks; requestLocation does not consult it.
     */
    fun isLocationServiceEnabled(): Boolean = activity.isLocationEnabled()

    fun hasLocationPermission(): Boolean = permissionManager.isLocationPermissionGranted(activity)

    /**
     * The listener goes to the component as given, for the component to match against the one it
     * is tracking with.
     */
    fun stopTracking(locationListener: (Location?) -> Unit) {
        gpsComponent.stopTrackingLocationUpdates(locationListener)
    }
}

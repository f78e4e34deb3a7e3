/*
 * Shares one fused location subscription among many location callbacks. The first permitted start
 * creates the client and callback, hooks app pause/resume, and starts periodic updates, which are
 * fanned out to every registered listener. Updates stop when the last listener leaves or the app
 * pauses, and they restart on resume or when a listener returns.
 */
package app.components2

import android.app.Activity
import android.location.Location
import android.os.Looper
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import location.api.FusedLocationClient
import location.api.LocationCallback
import location.api.LocationRequest2
import location.api.LocationRequestConfig
import location.api.LocationResult2
import location.FusedLocationSourceFactory
import location.LocationRequestFactory
import java.util.concurrent.CopyOnWriteArrayList

class GpsComponent(
    private val appStateManager: TCSApplicationStateManager,
    private val androidPermissionManager: TCSAndroidPermissionManager,
) : TCSGPSComponent {

    companion object {
        /**
         * Requests an update every 10 s, while the client may deliver updates as often as every 5
         * s (FASTEST_INTERVAL).
         */
        private const val UPDATE_INTERVAL = 10000L
        private const val FASTEST_INTERVAL = 5000L
    }

    /**
     * The request is built once, on first use, and reused for every startLocationUpdates call.
     */
    private val locationRequestLazy = lazy {
        val config = LocationRequestConfig(
            intervalMillis = UPDATE_INTERVAL,
            minUpdateIntervalMillis = FASTEST_INTERVAL,
            priority = 100,
        )
        LocationRequestFactory.createLocationRequest(config)
    }

    private var fusedClient: FusedLocationClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Copy-on-write, so listeners can be added or removed while dispatchLocation iterates over a
     * snapshot.
     */
    private val listeners = CopyOnWriteArrayList<(Location?) -> Unit>()
    /**
     * Prevents requesting updates twice; startUpdates sets it and stopUpdates clears it.
     */
    private var isUpdating = false

    private val appStateListener = object : ApplicationStateListener {
        override fun onApplicationPause() {
            stopUpdates()
        }

        override fun onApplicationResume() {
            startUpdates()
        }
    }

    override fun startTrackingLocationUpdates(
        activity: Activity,
        locationListener: (Location?) -> Unit
    ) {
        val isLocationPermitted = androidPermissionManager.isLocationPermissionGranted(activity)
            || androidPermissionManager.isApproximateLocationPermissionGranted(activity)
        // Without fine or approximate permission, nothing happens: the listener is neither
        // registered nor given a location.
        if (!isLocationPermitted) return

        // Captured before adding, so a restart happens only when this listener is the first after
        // all others left.
        val wasEmpty = listeners.isEmpty()
        if (!listeners.contains(locationListener)) {
            listeners.add(locationListener)
        }

        // On the first start, the client, the callback and the pause/resume hook are created once
        // and then kept, since stopUpdates never clears them.
        if (fusedClient == null && locationCallback == null) {
            fusedClient = FusedLocationSourceFactory.createSource(activity)
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult2) {
                    // Results without a location are dropped rather than dispatched as null.
                    val location = locationResult.getLocation() ?: return
                    dispatchLocation(location)
                }
            }
            appStateManager.addApplicationStateListener(appStateListener)
            startUpdates()
        } else if (wasEmpty) {
            startUpdates()
        }

        // Each start also gives the new listener alone the last known location.
        requestCurrentLocation(locationListener)
    }

    override fun stopTrackingLocationUpdates(locationListener: (Location?) -> Unit) {
        listeners.remove(locationListener)
        if (listeners.isEmpty()) {
            stopUpdates()
        }
    }

    private fun requestCurrentLocation(listener: (Location?) -> Unit) {
        // Before the first tracking start the client is null, so nothing is delivered; a null last
        // location is skipped too.
        fusedClient?.getLastLocation { location, _ ->
            location?.let(listener)
        }
    }

    override fun getLastLocation(locationListener: (Location?) -> Unit) {
        fusedClient?.getLastLocation { location, error ->
            if (location != null) {
                locationListener(location)
            }
            // A reported error reaches the listener as a null location.
            if (error != null) {
                locationListener(null)
            }
        }
    }


    private fun buildLocationRequest(): LocationRequest2 = locationRequestLazy.value

    private fun dispatchLocation(location: Location) {
        listeners.forEach { listener ->
            listener(location)
        }
    }

    private fun startUpdates() {
        // Returns early when there are no listeners or updates are already running.
        if (listeners.isEmpty()) return
        if (isUpdating) return
        // Updates are delivered on the looper of the thread calling startUpdates.
        locationCallback?.let { callback ->
            fusedClient?.startLocationUpdates(buildLocationRequest(), callback, Looper.myLooper())
        }
        isUpdating = true
    }

    private fun stopUpdates() {
        locationCallback?.let { callback ->
            fusedClient?.stopLocationUpdates(callback)
        }
        isUpdating = false
    }
}

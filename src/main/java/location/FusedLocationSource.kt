/*
 * Adapts the Play services fused location provider to the app's FusedLocationClient interface, and
 * requires client to be a FusedLocationProviderClient because every method casts it. One provider
 * callback per instance forwards each result, wrapped in LocationResultWrapper, to the app
 * callback stored by the latest startLocationUpdates. stopLocationUpdates clears that callback and
 * unregisters the provider callback. getLastLocation reports through one lambda, passing the error
 * only on failure.
 */
package location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback as GmsLocationCallback
import location.api.FusedLocationClient
import location.api.LocationCallback
import location.api.LocationRequest2

class FusedLocationSource(private val client: Any) : FusedLocationClient {
    private var locationCallback: LocationCallback? = null

    /**
     * The provider only ever sees this fixed object, so stopLocationUpdates can remove it even
     * after the app callback has been replaced.
     */
    private val fusedCallback: GmsLocationCallback = object : GmsLocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            locationCallback?.onLocationResult(LocationResultWrapper(result))
        }
    }


    override fun startLocationUpdates(
        locationRequest: LocationRequest2,
        locationCallback: LocationCallback,
        looper: Looper?
    ) {
        // Stored before the looper check, so a call without a looper still redirects results from
        // an existing registration.
        this.locationCallback = locationCallback
        // Updates are only requested when a looper is supplied.
        looper?.let {
            (client as FusedLocationProviderClient).requestLocationUpdates(
                locationRequest.getRequest() as LocationRequest,
                fusedCallback,
                it
            )
        }
    }

    override fun getLastLocation(callback: (Location?, Throwable?) -> Unit) {
        (client as FusedLocationProviderClient).lastLocation
            .addOnFailureListener { error ->
                callback(null, error)
            }
            .addOnSuccessListener { location ->
                callback(location, null)
            }
    }

    override fun stopLocationUpdates(locationCallback: LocationCallback) {
        // Cleared first, so a result arriving before removal completes is dropped by the null-safe
        // call.
        this.locationCallback = null
        (client as FusedLocationProviderClient).removeLocationUpdates(fusedCallback)
    }
}

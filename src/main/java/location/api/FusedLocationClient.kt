/*
 * Updates are started with a LocationRequest2 and a LocationCallback, and stopped with that same
 * callback object. getLastLocation reports its result and any error through one callback, and both
 * may be null.
 */
package location.api

import android.location.Location
import android.os.Looper

/** A source of device locations, kept apart from the Play services types. */
interface FusedLocationClient {
    fun startLocationUpdates(locationRequest: LocationRequest2, locationCallback: LocationCallback, looper: Looper?)

    fun getLastLocation(callback: (Location?, Throwable?) -> Unit)

    fun stopLocationUpdates(locationCallback: LocationCallback)
}

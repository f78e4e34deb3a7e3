/*
 * Maps a LocationRequestConfig onto a Play services LocationRequest, changing a default only where
 * the config returns non-null, and hides it behind LocationRequest2.
 */
package location

import com.google.android.gms.location.LocationRequest
import location.api.LocationRequest2
import location.api.LocationRequestConfig

object LocationRequestFactory {
    fun createLocationRequest(model: LocationRequestConfig): LocationRequest2 {
        val locationRequest = LocationRequest.create().apply {
            model.interval()?.let { interval = it.toLong() }
            model.fastestInterval()?.let { fastestInterval = it.toLong() }
            model.smallestDisplacement()?.let { smallestDisplacement = it.toFloat() }
            model.priority()?.let { priority = it.toInt() }
        }
        // FusedLocationSource casts getRequest() back to LocationRequest.
        return LocationRequestWrapper(locationRequest)
    }
}

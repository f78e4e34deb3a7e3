/*
 * Exposes the last location of a Play services LocationResult, returning null for null or any
 * other object.
 */
package location

import android.location.Location
import com.google.android.gms.location.LocationResult
import location.api.LocationResult2

class LocationResultWrapper(private val locationResult: Any?) : LocationResult2 {
    override fun getLocation(): Location? {
        return when (locationResult) {
            is LocationResult -> locationResult.lastLocation
            else -> null
        }
    }
}

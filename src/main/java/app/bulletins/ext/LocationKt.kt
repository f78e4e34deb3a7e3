/*
 * Computes the distance in meters between two simple locations with Location.distanceBetween.
 */
package app.bulletins.ext

import android.location.Location
import ch.tcs.android.modulebase.data.model.SimpleLocation

fun SimpleLocation.distanceMeters(second: SimpleLocation): Float {
    // distanceBetween writes the distance into the first array slot, so one element is enough.
    val result = FloatArray(1)
    Location.distanceBetween(
        this.latitude,
        this.longitude,
        second.latitude,
        second.longitude,
        result
    )
    return result[0]
}

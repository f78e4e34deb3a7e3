/*
 * Geographic helpers for straight-line distance, a map scale at a given latitude and zoom, and
 * polygon containment. Each converts the app's coordinate types into Android or Maps types before
 * delegating.
 */
package app.utils

import android.content.Context
import android.location.Location
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.SimpleLocation
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow

object GeoUtils {

    fun distanceMeters(start: MswLatLng?, end: MswLatLng?): Float {
        // A missing endpoint yields a distance of 0 rather than an error.
        if (start == null || end == null) return 0f
        // distanceBetween writes the distance into index 0, and the array leaves room for the
        // bearings it can also fill.
        val result = FloatArray(3)
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, result)
        return abs(result[0])
    }

    fun distanceBetweenLocations(start: SimpleLocation, end: SimpleLocation): Float =
        distanceMeters(
            start.let { MswLatLng(it.latitude, it.longitude) },
            end.let { MswLatLng(it.latitude, it.longitude) }
        )

    fun metersPerPixel(context: Context, lat: Double, zoom: Double): Double {
        // Density is measured against a 160 dpi baseline, so 480 dpi gives 3 and a 768-pixel tile.
        // At 160 dpi, latitude 0 and zoom 0, the result is 256 / 40075000.
        val screenDensity = context.resources.displayMetrics.densityDpi.toDouble() / 160
        val tileSize = 256 * screenDensity
        val mapScale = 2.0.pow(zoom)
        // 40075000 m is the Earth's equatorial circumference
        return tileSize / (cos(Math.toRadians(lat)) * 40075000 / mapScale)
    }

    /** Whether the point lies inside the polygon (its points in order), on geodesic or straight edges. */
    fun containsLocation(point: MswLatLng, polygon: List<MswLatLng>, geodesic: Boolean): Boolean =
        PolyUtil.containsLocation(
            LatLng(point.latitude, point.longitude),
            polygon.map { LatLng(it.latitude, it.longitude) },
            geodesic
        )
}

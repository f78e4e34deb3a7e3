/*
 * For every edge, including the closing one back to the first point, this adds the longitude step
 * in radians times 2 plus the sines of both end latitudes. It then scales the sum by R squared
 * over 2 and drops the sign, so either winding gives the same area.
 */
package geometry

import ch.valneza.map.model.MswLatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/**
 * Area of a closed polygon on the earth's surface, in square metres.
 */
object AreaCalculator {

    private const val EARTH_RADIUS_M = 6371009.0

    fun calculateArea(points: List<MswLatLng>): Double {
        if (points.size < 3) return 0.0
        var total = 0.0
        for (i in points.indices) {
            val a = points[i]
            // The modulo closes the ring, and a last point that repeats the first only adds a
            // zero-length edge.
            val b = points[(i + 1) % points.size]
            total += Math.toRadians(b.longitude - a.longitude) *
                (2 + sin(Math.toRadians(a.latitude)) + sin(Math.toRadians(b.latitude)))
        }
        // Any result above 2πR², about 2.55e14 square metres, is reported as 0.
        return abs(total * EARTH_RADIUS_M * EARTH_RADIUS_M / 2.0).let { if (it > 2 * PI * EARTH_RADIUS_M * EARTH_RADIUS_M) 0.0 else it }
    }
}

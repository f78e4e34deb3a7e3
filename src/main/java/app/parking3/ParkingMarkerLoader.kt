/*
 * Collects the parkings near a tapped map point into the inherited candidates list. snipeAt goes
 * through the inherited items and skips any parking without geometry. Below a 15 dp radius, only
 * the isWithinSnipe check decides. From 15 dp up, polygon and multipolygon parkings are also
 * picked when the point lies inside their outer ring, and point parkings still use isWithinSnipe
 * alone.
 */
package app.parking3

import android.content.Context
import app.parking.map2.ParkingGeometryParser
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.parking2020.data.domain.Parking
import app.utils.GeoUtils
import map.hovering.HoveringHelper

class ParkingMarkerLoader(
    context: Context,
) : HoveringHelper<Parking>(context) {
    override val isSnipeEnabled = true
    override fun snipeAt(geoPoint: MswLatLng, dpRadius: Float) {
        // When items is null, nothing is added to candidates.
        val localItems = items ?: return
        localItems.forEach { item ->
            val geometry = item.geometry ?: return@forEach

            // For example, a radius of 10 uses only isWithinSnipe for every geometry type, so
            // being inside a polygon does not select it; a radius of exactly 15 takes the else
            // branch.
            if (dpRadius < 15f) {
                if (isWithinSnipe(item, geoPoint)) {
                    candidates.add(item)
                }
            }
            else {
                // Geometry types other than these three are never added at a radius of 15 dp or
                // more, although at smaller radii any type can be.
                when (geometry.type) {
                    ParkingGeometryParser.GeometryType.POLYGON,
                    ParkingGeometryParser.GeometryType.MULTIPOLYGON -> {
                        val inGeometry = isInsideGeometry(geometry, geoPoint)
                        if (inGeometry || isWithinSnipe(item, geoPoint)) {
                            candidates.add(item)
                        }
                    }

                    ParkingGeometryParser.GeometryType.POINT -> {
                        if (isWithinSnipe(item, geoPoint)) {
                            candidates.add(item)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun isInsideGeometry(
        geometry: ParkingGeometryParser.ParkingGeometry,
        geoPoint: MswLatLng,
    ): Boolean {
        // Only outerPoints is tested, so a point inside a multipolygon part that is not in
        // outerPoints is not counted as inside.
        return GeoUtils.containsLocation(geoPoint, geometry.outerPoints, true)
    }
}

/*
 * Every getter may return null, so callers must check before using the bounds or corners.
 */
package map

import ch.valneza.map.model.MswLatLng
import map.camera.LatLngBounds2

/**
 * The part of the map that is on screen: its bounds and two of its corners.
 */
abstract class MapVisibleRegion {
    abstract fun getLatLngBounds(): LatLngBounds2?

    abstract fun getFarRight(): MswLatLng?

    abstract fun getNearLeft(): MswLatLng?
}

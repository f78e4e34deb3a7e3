/*
 * Value holder for a map position, zoom and shown parking, compared field by field so that equal
 * views match in sets and as map keys.
 */
package app.cars

import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.parking2020.data.domain.Parking

class MapState(
        private val position: SimpleLocation,
        private val zoom: Float,
        val shownItem: Parking?) {


    /**
     * Zoom is compared with Float.compare, which matches floatToIntBits in hashCode: two NaN zooms
     * count as equal, while 0.0f and -0.0f differ, so equal objects always share a hash.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is MapState) return false

        val mapState = o as MapState?

        return if (java.lang.Float.compare(mapState!!.zoom, zoom) != 0) false else if (position != mapState.position) false else shownItem == mapState.shownItem

    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + java.lang.Float.floatToIntBits(zoom)
        result = 31 * result + (shownItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapState(" +
                "position=" + position +
                ", zoom=" + zoom +
                ", shownItem=" + shownItem +
                ")"
    }
}

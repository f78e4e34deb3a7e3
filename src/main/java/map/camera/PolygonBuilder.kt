/*
 * Builder contract for a map polygon that sets outline points, a hole, a color and visibility.
 * Each setter returns a PolygonBuilder, so calls chain.
 */
package map.camera

import ch.valneza.map.model.MswLatLng

abstract class PolygonBuilder {
    abstract fun setPoints(latLngList: MutableList<MswLatLng>): PolygonBuilder
    abstract fun setHole(latLngList: MutableList<MswLatLng>): PolygonBuilder
    abstract fun setColor(color: Int): PolygonBuilder
    abstract fun setVisible(visible: Boolean): PolygonBuilder
}

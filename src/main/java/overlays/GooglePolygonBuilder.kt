/*
 * Fills a PolygonOptions delegate through chained setters that convert each MswLatLng to Google's
 * LatLng; the delegate holds the finished options.
 */
package overlays

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import map.camera.PolygonBuilder

/** Options of a polygon to add to the Google map. */
class GooglePolygonBuilder : PolygonBuilder() {
    val delegate = PolygonOptions()

    override fun setPoints(latLngList: MutableList<MswLatLng>): PolygonBuilder {
        // addAll appends, so calling setPoints twice adds both lists to the outline instead of
        // replacing the first.
        delegate.addAll(latLngList.map { LatLng(it.latitude, it.longitude) })
        return this
    }

    override fun setHole(latLngList: MutableList<MswLatLng>): PolygonBuilder {
        // Each call adds one more hole.
        delegate.addHole(latLngList.map { LatLng(it.latitude, it.longitude) })
        return this
    }

    override fun setColor(color: Int): PolygonBuilder {
        delegate.fillColor(color)
        return this
    }

    override fun setVisible(visible: Boolean): PolygonBuilder {
        delegate.visible(visible)
        return this
    }
}

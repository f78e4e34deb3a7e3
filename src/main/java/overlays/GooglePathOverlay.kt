/*
 * Adapts a Google Maps Polygon to PathOverlay; every member forwards to the delegate.
 */
package overlays

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.Polygon
import map.camera.PathOverlay

/** A polygon on the Google map; delegate must be set before use. */
class GooglePathOverlay : PathOverlay() {
    lateinit var delegate: Polygon

    override fun setWidth(width: Int) {
        delegate.strokeWidth = width.toFloat()
    }

    /**
     * Returns a new mutable list converted to MswLatLng, so changing it never moves the polygon.
     */
    override fun getPoints(): MutableList<MswLatLng> =
        delegate.points.map { MswLatLng(it.latitude, it.longitude) }.toMutableList()

    override fun clear() = delegate.remove()

    override fun setClickable(clickable: Boolean) {
        delegate.isClickable = clickable
    }
}

/*
 * Adapts a Google Maps Marker to the MarkerBuilder type the map code uses; each override reads or
 * changes the delegate.
 */
package overlays

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.Marker
import map.camera.ClusterIcon
import map.camera.MarkerBuilder
import mapimpl.BitmapClusterIcon

/** A marker on the Google map; delegate must be set before use. */
class GoogleMarker : MarkerBuilder() {
    lateinit var delegate: Marker

    override fun getTag(): Any? = delegate.tag

    /**
     * Builds a new MswLatLng on each call from the delegate's current position.
     */
    override fun getPosition(): MswLatLng = MswLatLng(delegate.position.latitude, delegate.position.longitude)

    override fun clear() = delegate.remove()

    /** Icons of another provider are ignored. */
    override fun setIcon(icon: ClusterIcon) {
        (icon as? BitmapClusterIcon)?.let { delegate.setIcon(it.bitmapDescriptor) }
    }

    override fun setVisible(visible: Boolean) {
        delegate.isVisible = visible
    }
}

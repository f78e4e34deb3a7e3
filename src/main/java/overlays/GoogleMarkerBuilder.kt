/*
 * Each setter writes into the public MarkerOptions delegate and returns this so calls chain, and
 * the delegate holds the finished options.
 */
package overlays

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import map.camera.ClusterIcon
import map.camera.StyleBuilder
import mapimpl.BitmapClusterIcon

/** Options of a marker to add to the Google map. */
class GoogleMarkerBuilder : StyleBuilder() {
    val delegate = MarkerOptions()

    fun position(latLng: MswLatLng): GoogleMarkerBuilder {
        // Converts the map-neutral MswLatLng into Google's LatLng, with latitude and longitude
        // unchanged.
        delegate.position(LatLng(latLng.latitude, latLng.longitude))
        return this
    }

    /** Icons of another provider are ignored. */
    override fun setIcon(icon: ClusterIcon): StyleBuilder {
        (icon as? BitmapClusterIcon)?.let { delegate.icon(it.bitmapDescriptor) }
        return this
    }

    override fun setTitle(title: String): StyleBuilder {
        delegate.title(title)
        return this
    }
}

/*
 * Turns an Android Bitmap into a Google Maps BitmapDescriptor and wraps it as the shared
 * ClusterIcon, so callers stay off the Maps types.
 */
package mapfactory

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import map.camera.ClusterIcon
import mapimpl.BitmapClusterIcon

/** Marker and cluster icons made from bitmaps, in the kind the map's provider draws. */
object BitmapDescriptors {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): ClusterIcon = BitmapClusterIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
}

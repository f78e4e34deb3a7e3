/*
 * Pairs app-level bounds corners with the SDK bounds they came from, so contains is answered by
 * the SDK; delegate must be set after construction.
 */
package app.map.google

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import map.camera.LatLngBounds2

internal class LatLngBoundsAdapter(southwest: MswLatLng, northeast: MswLatLng, center: MswLatLng?) : LatLngBounds2(southwest, northeast, center) {

  internal lateinit var delegate: LatLngBounds

  override fun contains(latLng: MswLatLng): Boolean {
    return delegate.contains(LatLng(latLng.latitude, latLng.longitude))
  }
}

/*
 * Converts a Google visible region into app types, copying corner coordinates into new MswLatLng
 * objects on each call; delegate must be assigned before any getter runs.
 */
package app.map.google

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.VisibleRegion
import map.MapVisibleRegion
import map.camera.LatLngBounds2

internal class VisibleRegionAdapter : MapVisibleRegion() {
  internal lateinit var delegate: VisibleRegion

  /**
   * This getter returns a value despite the nullable type; the adapter keeps the SDK bounds, so
   * contains uses them directly.
   */
  override fun getLatLngBounds(): LatLngBounds2? {
    return LatLngBoundsAdapter(
        MswLatLng(delegate.latLngBounds.southwest.latitude, delegate.latLngBounds.southwest.longitude),
        MswLatLng(delegate.latLngBounds.northeast.latitude, delegate.latLngBounds.northeast.longitude),
        MswLatLng(delegate.latLngBounds.center.latitude, delegate.latLngBounds.center.longitude)).apply {
      this.delegate = this@VisibleRegionAdapter.delegate.latLngBounds
    }
  }

  override fun getFarRight(): MswLatLng? {
    return MswLatLng(delegate.farRight.latitude, delegate.farRight.longitude)
  }

  override fun getNearLeft(): MswLatLng? {
    return MswLatLng(delegate.nearLeft.latitude, delegate.nearLeft.longitude)
  }
}

/*
 * Accumulates points in a Google bounds builder, then turns the result into a LatLngBoundsAdapter
 * carrying copied corners, the SDK center and the SDK bounds itself.
 */
package app.map.google

import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import map.camera.LatLngBounds2

class LatLngBoundsBuilder {
  private val builder = LatLngBounds.builder()

  fun include(latLng: MswLatLng): LatLngBoundsBuilder {
    builder.include(LatLng(latLng.latitude, latLng.longitude))
    return this
  }

  /**
   * The SDK builder throws if include was never called.
   */
  fun build(): LatLngBounds2 {
    val delegate = builder.build()
    return LatLngBoundsAdapter(
        MswLatLng(delegate.southwest.latitude, delegate.southwest.longitude),
        MswLatLng(delegate.northeast.latitude, delegate.northeast.longitude),
        MswLatLng(delegate.center.latitude, delegate.center.longitude)).apply {
      this.delegate = delegate
    }
  }
}

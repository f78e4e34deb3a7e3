/*
 * Exposes a Google projection through MapProjection; each getVisibleRegion call wraps the region
 * read from delegate at that moment.
 */
package app.map.google

import map.MapProjection
import map.MapVisibleRegion
import com.google.android.gms.maps.Projection

internal class ProjectionAdapter : MapProjection() {
  internal lateinit var delegate: Projection

  override fun getVisibleRegion(): MapVisibleRegion {
    return VisibleRegionAdapter().apply {
      delegate = this@ProjectionAdapter.delegate.visibleRegion
    }
  }
}

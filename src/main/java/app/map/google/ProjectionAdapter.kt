package app.map.google

import map.MapProjection
import map.MapVisibleRegion
import qq.h_2

/**
 * Gives a visible region through the shared API; delegate must be set first.
 */
internal class ProjectionAdapter : MapProjection() {
  internal lateinit var delegate: h_2

  override fun getVisibleRegion(): MapVisibleRegion {
    return VisibleRegionAdapter().apply {
      delegate = this@ProjectionAdapter.delegate.a()
    }
  }
}

/*
 * Wraps a GoogleMapOptions instance whose settings change in place; setCompassEnabled returns this
 * adapter so calls can be chained.
 */
package app.map.google

import com.google.android.gms.maps.GoogleMapOptions
import map.MapOptions

internal class GoogleMapOptionsAdapter() : MapOptions {
  private val options = GoogleMapOptions()
  override fun getNativeOptions(): Any = options

  override fun getMapType(): Int = options.mapType

  fun setCompassEnabled(enabled: Boolean): MapOptions {
    options.compassEnabled(enabled)
    return this
  }

}

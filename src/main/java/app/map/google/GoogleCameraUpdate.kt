/*
 * Wraps a Google SDK camera update; CameraUpdateFactory2 sets delegate before returning it.
 */
package app.map.google

import com.google.android.gms.maps.CameraUpdate
import map.MapCameraUpdate

class GoogleCameraUpdate : MapCameraUpdate() {
  internal lateinit var delegate: CameraUpdate
}

package app.map.google

import map.MapCameraUpdate

/**
 * The delegate must be set before the update is passed to the map.
 */
class GoogleCameraUpdate : MapCameraUpdate() {
  internal lateinit var delegate: qq.a_2
}

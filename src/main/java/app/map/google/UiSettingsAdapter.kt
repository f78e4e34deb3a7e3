package app.map.google

import map.MapUiSettings

/**
 * Each setter pushes to the map first, then records the value locally.
 */
internal class UiSettingsAdapter : MapUiSettings() {
  internal lateinit var delegate: qq.k_2
  private var rotateGesturesEnabled: Boolean = false
  private var zoomControlsEnabled: Boolean = false
  private var tiltGesturesEnabled: Boolean = false
  private var indoorLevelPickerEnabled: Boolean = false
  private var myLocationButtonEnabled: Boolean = false
  private var compassEnabled: Boolean = false
  private var zoomGesturesEnabled: Boolean = false
  private var scrollGesturesEnabled: Boolean = false

  /**
   * Scroll and zoom gesture setters call the same delegate method, so each overwrites the other's
   * effect.
   */
  override fun setScrollGesturesEnabled(enabled: Boolean) {
    delegate.e(enabled)
    scrollGesturesEnabled = enabled
  }

  override fun setTiltGesturesEnabled(enabled: Boolean) {
    delegate.c(enabled)
    tiltGesturesEnabled = enabled
  }

  override fun setRotateGesturesEnabled(enabled: Boolean) {
    delegate.d(enabled)
    rotateGesturesEnabled = enabled
  }

  /**
   * Also recorded separately from scroll, though both use the same delegate call.
   */
  override fun setZoomGesturesEnabled(enabled: Boolean) {
    delegate.e(enabled)
    zoomGesturesEnabled = enabled
  }

  override fun setZoomControlsEnabled(enabled: Boolean) {
    delegate.b(enabled)
    zoomControlsEnabled = enabled
  }

  override fun setMyLocationButtonEnabled(enabled: Boolean) {
    delegate.f(enabled)
    myLocationButtonEnabled = enabled
  }

  override fun setIndoorLevelPickerEnabled(enabled: Boolean) {
    delegate.g(enabled)
    indoorLevelPickerEnabled = enabled
  }

  override fun setCompassEnabled(enabled: Boolean) {
    delegate.h(enabled)
    compassEnabled = enabled
  }

  // Passed straight through; no local state is kept for this setting.
  override fun setAllGesturesEnabled(enabled: Boolean) {
    delegate.a(enabled)
  }
}

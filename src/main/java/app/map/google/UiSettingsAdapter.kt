/*
 * Forwards each MapUiSettings setter to the Google UiSettings held in delegate. delegate must be
 * set first, as GoogleMapAdapter does when it builds this adapter lazily.
 */
package app.map.google

import com.google.android.gms.maps.UiSettings
import map.MapUiSettings

internal class UiSettingsAdapter : MapUiSettings() {
  internal lateinit var delegate: UiSettings
  /**
   * These fields record the last value passed to each individual setter; they start false whatever
   * the SDK's actual setting is, and nothing here reads them back.
   */
  private var rotateGesturesEnabled: Boolean = false
  private var zoomControlsEnabled: Boolean = false
  private var tiltGesturesEnabled: Boolean = false
  private var indoorLevelPickerEnabled: Boolean = false
  private var myLocationButtonEnabled: Boolean = false
  private var compassEnabled: Boolean = false
  private var zoomGesturesEnabled: Boolean = false
  private var scrollGesturesEnabled: Boolean = false

  /**
   * All the setters below follow one pattern: write the SDK property first, then the field, so a
   * call that throws, for example on an unset delegate, leaves the field unchanged.
   */
  override fun setScrollGesturesEnabled(enabled: Boolean) {
    delegate.isScrollGesturesEnabled = enabled
    scrollGesturesEnabled = enabled
  }

  override fun setTiltGesturesEnabled(enabled: Boolean) {
    delegate.isTiltGesturesEnabled = enabled
    tiltGesturesEnabled = enabled
  }

  override fun setRotateGesturesEnabled(enabled: Boolean) {
    delegate.isRotateGesturesEnabled = enabled
    rotateGesturesEnabled = enabled
  }

  override fun setZoomGesturesEnabled(enabled: Boolean) {
    delegate.isZoomGesturesEnabled = enabled
    zoomGesturesEnabled = enabled
  }

  override fun setZoomControlsEnabled(enabled: Boolean) {
    delegate.isZoomControlsEnabled = enabled
    zoomControlsEnabled = enabled
  }

  override fun setMyLocationButtonEnabled(enabled: Boolean) {
    delegate.isMyLocationButtonEnabled = enabled
    myLocationButtonEnabled = enabled
  }

  override fun setIndoorLevelPickerEnabled(enabled: Boolean) {
    delegate.isIndoorLevelPickerEnabled = enabled
    indoorLevelPickerEnabled = enabled
  }

  override fun setCompassEnabled(enabled: Boolean) {
    delegate.isCompassEnabled = enabled
    compassEnabled = enabled
  }

  // Passed straight through; no local state is kept for this setting.
  override fun setAllGesturesEnabled(enabled: Boolean) {
    delegate.setAllGesturesEnabled(enabled)
  }
}

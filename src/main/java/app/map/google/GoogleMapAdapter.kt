/*
 * Implements MapController on top of a Google Maps instance. Each call converts app types such as
 * MswLatLng and the wrapper builders or updates into SDK types, forwards them to googleMap and
 * wraps SDK results back into adapters. googleMap is lateinit, so it must be assigned before any
 * method runs, including the first getUiSettings call. Inputs of another wrapper type are not
 * converted: the marker and polygon calls then return null, and the camera calls do nothing.
 */
package app.map.google

import android.content.Context
import ch.valneza.map.model.MswLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import map.MapCameraUpdate
import map.MapController
import map.MapProjection
import map.MapUiSettings
import map.camera.CameraPosition2
import map.camera.MarkerBuilder
import map.camera.StyleBuilder
import map.camera.PathOverlay
import map.camera.PolygonBuilder
import overlays.GoogleMarker
import overlays.GoogleMarkerBuilder
import overlays.GooglePathOverlay
import overlays.GooglePolygonBuilder

internal class GoogleMapAdapter : MapController() {

  private var trafficEnabled = false
  private var buildingsEnabled = false
  internal lateinit var googleMap: GoogleMap;
  /**
   * The elvis return exits addMarker itself because apply is inline, so a null from the SDK yields
   * null rather than a marker with no delegate.
   */
  override fun addMarker(options: StyleBuilder): MarkerBuilder? {
    if (options is GoogleMarkerBuilder) {
      return GoogleMarker().apply {
        delegate = googleMap.addMarker(options.delegate) ?: return null
      }
    }
    return null
  }

  override fun addPolygon(options: PolygonBuilder): PathOverlay? {
    return if (options is GooglePolygonBuilder) {
      GooglePathOverlay().apply {
        delegate = googleMap.addPolygon(options.delegate)
      }
    } else null
  }

  /**
   * Created on the first getUiSettings call and reused afterwards, so every caller shares one
   * UiSettingsAdapter bound to this map's settings.
   */
  private val uiSettingsLazy = lazy {
    UiSettingsAdapter().apply { delegate = googleMap.uiSettings }
  }


  override fun animateCamera(cameraUpdate: MapCameraUpdate, callback: CancelableCallback?) {
    if (cameraUpdate is GoogleCameraUpdate) {
      googleMap.animateCamera(cameraUpdate.delegate, CameraAnimationCallback(callback))
    }
  }

  override fun getCameraPosition(): CameraPosition2 {
    return googleMap.cameraPosition.let { pos ->
      CameraPosition2(
          MswLatLng(pos.target.latitude, pos.target.longitude),
          pos.zoom, pos.tilt, pos.bearing)
    }
  }

  /**
   * Builds a new adapter on each call around the projection fetched at that moment, so callers
   * should ask again after the camera moves.
   */
  override fun getProjection(): MapProjection {
    return ProjectionAdapter().apply { delegate = googleMap.projection }
  }

  override fun moveCamera(cameraUpdate: MapCameraUpdate) {
    if (cameraUpdate is GoogleCameraUpdate) {
      googleMap.moveCamera(cameraUpdate.delegate)
    }
  }

  override fun setBuildingsEnabled(enabled: Boolean) {
    googleMap.isBuildingsEnabled = enabled
    buildingsEnabled = enabled
  }

  override fun setTrafficEnabled(enabled: Boolean) {
    googleMap.isTrafficEnabled = enabled
    trafficEnabled = enabled
  }

  override fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
    if (listener == null) {
      googleMap.setOnCameraMoveListener(null)
    } else {
      // The SDK listener takes no arguments, and setting a new listener replaces any earlier one.
      googleMap.setOnCameraMoveListener {
        listener.onCameraMove()
      }
    }
  }

  override fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener) {
    googleMap.setOnCameraMoveStartedListener { reason ->
      listener.onCameraMoveStarted(reason)
    }
  }

  override fun setOnMapClickListener(listener: OnMapClickListener?) {
    if (listener == null) {
      googleMap.setOnMapClickListener(null)
    } else {
      googleMap.setOnMapClickListener { listener.onMapClick(MswLatLng(it.latitude, it.longitude)) }
    }
  }

  /**
   * Each click wraps the SDK marker in a fresh GoogleMarker, so it is not the same object that
   * addMarker returned; the listener's Boolean goes back to the SDK as the click's handled result.
   */
  override fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
    googleMap.setOnMarkerClickListener { marker ->
      listener.onMarkerClick(GoogleMarker().apply { delegate = marker })
    }
  }

  private var mapType: Int = 1

  override fun setMapType(type: Int) {
    googleMap.mapType = type
    mapType = type
  }

  override fun getNativeMap(): Any {
    return googleMap
  }

  override fun getUiSettings(): MapUiSettings {
    return uiSettingsLazy.value
  }

  override fun setMapStyle(context: Context, resId: Int) {
    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, resId))
  }

  companion object {

    /**
     * Lets a null app callback pass through animateCamera, in which case both events are dropped.
     */
    class CameraAnimationCallback(private val callback: CancelableCallback?) : GoogleMap.CancelableCallback {
      override fun onCancel() {
        callback?.onCancel()
      }

      override fun onFinish() {
        callback?.onFinish()
      }
    }
  }
}

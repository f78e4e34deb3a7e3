/*
 * Drives the map on a parking details screen. bindView stores the view and model, then asks for
 * the map asynchronously. When the map arrives, the callback sets gestures and the camera from the
 * parking polygon and places one pin at the parking's centre. Lifecycle events are passed on to
 * the stored map view. Destroying clears the map so that a later bind can run again.
 */
package ch.tcs.android.parking2020.ui.details.parking.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.map.google.CameraUpdateFactory2
import app.map.google.LatLngBoundsBuilder
import app.parking.map2.MarkerIconFactory
import app.parking.map2.ParkingGeometryParser
import app.strings2.StringResources
import ch.valneza.map.model.MswLatLng
import ch.valneza.mapimpl.MswMapViewImpl
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel
import map.MapController
import overlays.GoogleMarkerBuilder

class ParkingDetailsMapController(
    private val polygonUtils: ParkingGeometryParser,
    private val stringsProvider: StringResources,
    private val parkingPinIconProvider: MarkerIconFactory
) : LifecycleObserver {

    var mapClickListener: (() -> Unit)? = null
    private var map: MapController? = null
    private var model: ParkingDetailsMapModel? = null

    private var mapView: MswMapViewImpl? = null

    /**
     * The map must be stored before configureMap and showParking run, because both read it through
     * the nullable field and would do nothing without it.
     */
    private val mapReadyCallback: (MapController) -> Unit = { map ->
        this.map = map
        configureMap()
        showParking(model?.parking)
    }

    private fun showParking(parking: Parking?) {
        // A parking without centre coordinates gets no pin; the icon is built from the parking
        // with the flag set to true.
        parking?.centerCoordinates?.let { location ->
            val marker = map?.addMarker(GoogleMarkerBuilder().position(location.toLatLng()))
            marker?.setIcon(parkingPinIconProvider.createMarker(parking, true))
        }
    }

    private fun configureMap() {
        map?.uiSettings?.setCompassEnabled(true)
        map?.uiSettings?.apply {
            // With scrolling and tilt off, the user can zoom and rotate but cannot pan away from
            // the framed area.
            setScrollGesturesEnabled(false)
            setZoomGesturesEnabled(true)
            setRotateGesturesEnabled(true)
            setTiltGesturesEnabled(false)
            (map?.nativeMap as? com.google.android.gms.maps.GoogleMap)?.uiSettings?.isMapToolbarEnabled = false
            setZoomControlsEnabled(true)
        }
        // This is set before the polygon check, so clicks are still reported when the parking has
        // no polygon.
        map?.setOnMapClickListener { mapClickListener?.invoke() }
        val polygonCoordinates = model?.parking?.polygonCoordinates
        if (polygonCoordinates.isNullOrEmpty()) return
        // A single point gives no bounds to fit, so the camera centres on it at zoom 14. Two or
        // more points are fitted into one bounds box with zero padding. A null or empty list keeps
        // the default camera.
        if (polygonCoordinates.size == 1) {
            val cameraUpdate = polygonCoordinates[0].toLatLng()
                .let { CameraUpdateFactory2.newLatLngZoom2(it, 14f) }
            map?.moveCamera(cameraUpdate)
        } else {
            val builder = LatLngBoundsBuilder()
            polygonCoordinates.forEach {
                builder.include(it.toLatLng())
            }
            val bounds = builder.build()
            val cameraUpdate = CameraUpdateFactory2.newLatLngBounds2(bounds, 0)
            map?.moveCamera(cameraUpdate)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyMap() {
        mapView?.onDestroy()
        // Clearing map lets the guard in bindView accept a new bind after destroy.
        map = null
    }

    fun bindView(
        mapView: ParkingDetailsMapView,
        model: ParkingDetailsMapModel
    ) {
        // Once a map is ready, later binds are ignored, so the first view and model stay in use.
        if (this.map != null) return
        this.mapView = mapView
        this.model = model
        mapView.getMapAsync(mapReadyCallback)
    }

    private fun SimpleLocation.toLatLng(): MswLatLng = MswLatLng(
        latitude = this.latitude,
        longitude = this.longitude
    )

    fun applyLifecycle(lifecycleCallback: (LifecycleObserver) -> Unit) {
        lifecycleCallback(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun createMap() {
        mapView?.onCreate(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseMap() {
        mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeMap() {
        mapView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startMap() {
        mapView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopMap() {
        mapView?.onStop()
    }
}

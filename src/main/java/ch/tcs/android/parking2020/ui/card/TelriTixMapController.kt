package ch.tcs.android.parking2020.ui.card

import android.app.Activity
import android.content.Context
import android.location.Location
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.valneza.map.model.MswLatLng
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.ui.base.BaseParkingMapViewController
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager

import app.utils.GeoUtils

import app.cars.BoundsState

import mapcore.MswMap

import app.map.DefaultMapCenter

import app.map.google.CameraUpdateFactory2
import app.map.google.GoogleMapOptionsAdapter

import markers.ClusterIconProvider
import app.map.markers.ZoomAwareClusterManager

import app.parking.map2.MarkerIconFactory
import app.parking.map2.ParkingAppState

class TelriTixMapController(
    private val tcsGpsComponent: TCSGPSComponent,
    private val tcsAndroidPermissionManager: TCSAndroidPermissionManager,
    private val userPreferenceManager: ParkingAppState,
    private val mapPinIconProvider: MarkerIconFactory
) : BaseParkingMapViewController() {
    private var lastLatLng: MswLatLng? = null

    private val mapStateLiveData = MutableLiveData<BoundsState>()

    val mapState: LiveData<BoundsState>
        get() = mapStateLiveData

    private fun buildMapState(mapInstance: MswMap): BoundsState {
        return BoundsState(
            mapInstance.projection.visibleRegion.nearLeft,
            mapInstance.projection.visibleRegion.farRight,
            mapInstance.cameraPosition.target
        )
    }

    private fun moveCamera(zoom: Float, lat: Double, lng: Double) {
        map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(lat, lng), zoom))
        map?.let {
            val cameraPosition = it.cameraPosition?.target
            // Only publish a new map state once the camera has moved at least 500 m
            val distance = if (cameraPosition != null && lastLatLng != null) {
                GeoUtils.distanceMeters(lastLatLng!!, cameraPosition)
            } else {
                500f
            }
            if (distance >= 500f) {
                mapStateLiveData.setValue(buildMapState(it))
                lastLatLng = cameraPosition
            }
        }
    }

    private val locationCallback: ((Location) -> Unit) = { location ->
        moveCamera(14f, location.latitude, location.longitude)
    }

    private val onMapReadyCallback = { mapInstance: MswMap ->
        Log.i(TelriTixMapController::class.java.simpleName, "mapReadyCallback() ")
        map = mapInstance
        setupMap()
    }

    private fun setupMap() {
        map?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
            isCompassEnabled = false
        }

        dashboardMap?.context?.let { context ->
            map?.let { mapInstance ->
                mapInstance.setOptions(GoogleMapOptionsAdapter().setCompassEnabled(true).build())
                mapInstance.isMyLocationEnabled = hasLocationPermission(context)
                clusterManager =
                    ZoomAwareClusterManager(context, mapInstance, null, 14f).apply {
                        setIconGenerator(
                            ClusterIconProvider(context, mapPinIconProvider)
                        )
                        mapInstance.setOnMapClickListener {
                            ParkingModule.getInstance().navigator.openCreditCode()
                        }
                        setOnClusterClickListener {
                            ParkingModule.getInstance().navigator.openCreditCode()
                            true
                        }
                        setOnClusterItemClickListener {
                            ParkingModule.getInstance().navigator.openParkingArea(
                                (it as? Parking)?.parkingAreaId
                            )
                            true
                        }
                        minClusterSize = 2
                    }
            }
        }

        centerOnLastKnownLocation()
    }

    private fun startLocationUpdates() {
        Log.i("CardMapController", "tryListenLocationUpdates")
        dashboardMap?.context?.let { context ->
            if (hasLocationPermission(context)) {
                tcsGpsComponent.startTrackingLocationUpdates(context as Activity, locationCallback)
            }
        }
    }

    private fun updateLocationEnabled() {
        dashboardMap?.context?.let { context ->
            map?.isMyLocationEnabled = hasLocationPermission(context)
        }
    }

    private lateinit var clusterManager: ZoomAwareClusterManager

    fun updateParkings(parkings: List<Parking>?) {
        parkings?.let {
            clusterManager.recluster()
            clusterManager.setItems(it)
            clusterManager.clearClusters()
        }
    }

    fun attachMapView(mapView: ParkingDashboardMap) {
        Log.i(TelriTixMapController::class.java.simpleName, "initMap() ")
        if (map != null) {
            return
        }
        dashboardMap = mapView
        mapView.getMapAsync(onMapReadyCallback)
    }

    fun centerOnLastKnownLocation() {
        val lastLocation = userPreferenceManager.getLastLocation()
        val defaultCenter = DefaultMapCenter.getCenter()
        val zoom = if (lastLocation != null) 14f else 7f
        moveCamera(zoom,
            lastLocation?.latitude ?: defaultCenter.latitude,
            lastLocation?.longitude ?: defaultCenter.longitude
        )
    }

    override fun startMap() {
        super.startMap()
        Log.i(TelriTixMapController::class.java.simpleName, "startMap() ")
        startLocationUpdates()
        updateLocationEnabled()
    }

    override fun stopMap() {
        Log.i(TelriTixMapController::class.java.simpleName, "stopMap() ")
        super.stopMap()
        tcsGpsComponent.stopTrackingLocationUpdates(locationCallback)
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return tcsAndroidPermissionManager.isFineOrApproximateLocationPermissionGranted(context)
    }

    companion object
}

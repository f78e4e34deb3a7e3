/*
 * Drives a small, non-interactive parking map inside a card: it waits for the map view to hand
 * over its map, switches off nearly all gestures and controls, and builds a cluster manager whose
 * clicks go to the module navigator. Parking lists that arrive before that point are held in
 * pendingParkings and drawn as soon as the cluster manager exists. Camera moves come from the
 * stored last location or from live GPS fixes, and each move that lands far enough from the last
 * published centre pushes a new BoundsState through mapState. Location tracking starts in startMap
 * and stops in stopMap, both gated on location permission.
 */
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

import map.MapController
import map.cluster.Cluster
import map.cluster.ClusterFilter
import map.cluster.ClusterItem
import map.cluster.ItemFilter
import com.google.android.gms.maps.GoogleMap

import app.map.DefaultMapCenter

import app.map.google.CameraUpdateFactory2

import app.map.markers.ClusterIconProvider
import app.map.markers.ZoomAwareClusterManager

import app.parking.map2.MarkerIconFactory
import app.parking.map2.ParkingAppState

class TelriTixMapController(
    private val tcsGpsComponent: TCSGPSComponent,
    private val tcsAndroidPermissionManager: TCSAndroidPermissionManager,
    private val userPreferenceManager: ParkingAppState,
    private val mapPinIconProvider: MarkerIconFactory
) : BaseParkingMapViewController() {
    /**
     * Camera target from the last published map state; moves are measured against it, so several
     * short moves add up until one reaches 500 m.
     */
    private var lastLatLng: MswLatLng? = null

    private val mapStateLiveData = MutableLiveData<BoundsState>()

    val mapState: LiveData<BoundsState>
        get() = mapStateLiveData

    /**
     * Takes the near-left and far-right corners of the visible region plus the camera target; the
     * !! calls throw if the projection gives no corner.
     */
    private fun buildMapState(mapInstance: MapController): BoundsState {
        return BoundsState(
            mapInstance.projection.visibleRegion.getNearLeft()!!,
            mapInstance.projection.visibleRegion.getFarRight()!!,
            mapInstance.cameraPosition.target
        )
    }

    private fun moveCamera(zoom: Float, lat: Double, lng: Double) {
        map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(lat, lng), zoom))
        map?.let {
            val cameraPosition = it.cameraPosition?.target
            // Only publish a new map state once the camera has moved at least 500 m
            val distance = if (cameraPosition != null && lastLatLng != null) {
                // Example: published at A, then moved 300 m, so nothing is published and
                // lastLatLng stays A; a later move 250 m further in the same direction is 550 m
                // from A and is published.
                GeoUtils.distanceMeters(lastLatLng!!, cameraPosition)
            } else {
                // With no previous centre or no camera target, the fallback equals the threshold,
                // so the first move after the map is ready always publishes.
                500f
            }
            if (distance >= 500f) {
                mapStateLiveData.setValue(buildMapState(it))
                lastLatLng = cameraPosition
            }
        }
    }

    /**
     * Each non-null fix recentres at zoom 14; null fixes are ignored.
     */
    private val locationCallback: ((Location?) -> Unit) = { location ->
        if (location != null) moveCamera(14f, location.latitude, location.longitude)
    }

    private val onMapReadyCallback = { mapInstance: MapController ->
        Log.i(TelriTixMapController::class.java.simpleName, "mapReadyCallback() ")
        map = mapInstance
        setupMap()
    }

    private fun setupMap() {
        map?.uiSettings?.apply {
            setZoomControlsEnabled(false)
            (map?.nativeMap as? GoogleMap)?.uiSettings?.isMapToolbarEnabled = false
            setMyLocationButtonEnabled(false)
            setRotateGesturesEnabled(false)
            setScrollGesturesEnabled(false)
            setTiltGesturesEnabled(false)
            setZoomGesturesEnabled(false)
            setCompassEnabled(false)
        }

        // The cluster manager is built only when both the view context and the map exist;
        // otherwise it stays uninitialised and updateParkings keeps buffering.
        dashboardMap?.context?.let { context ->
            map?.let { mapInstance ->
                mapInstance.uiSettings.setCompassEnabled(true)
                (mapInstance.nativeMap as? GoogleMap)?.isMyLocationEnabled = hasLocationPermission(context)
                clusterManager =
                    ZoomAwareClusterManager(context, mapInstance, null, 14f).apply {
                        setIconGenerator(
                            ClusterIconProvider(context, mapPinIconProvider)
                        )
                        mapInstance.setOnMapClickListener {
                            ParkingModule.getInstance().navigator.openCreditCode(null)
                        }
                        setOnClusterClickListener(object : ClusterFilter<Parking> {
                            override fun accept(cluster: Cluster<ClusterItem>): Boolean {
                                ParkingModule.getInstance().navigator.openCreditCode(null)
                                return true
                            }
                        })
                        setOnClusterItemClickListener(object : ItemFilter<Parking> {
                            override fun accept(item: ClusterItem): Boolean {
                                // A clicked item that is not a Parking passes a null area id.
                                ParkingModule.getInstance().navigator.openParkingArea(
                                    (item as? Parking)?.parkingAreaId
                                )
                                return true
                            }
                        })
                        setMinClusterSize(2)
                    }
            }
        }

        // Clears the buffer before replaying it, so that if the cluster manager still failed to
        // build, updateParkings stores the list again instead of losing it.
        val pending = pendingParkings
        pendingParkings = null
        updateParkings(pending)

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

    /**
     * Run on every start so the my-location layer follows permission changes made while the map
     * was stopped.
     */
    private fun updateLocationEnabled() {
        dashboardMap?.context?.let { context ->
            (map?.nativeMap as? GoogleMap)?.isMyLocationEnabled = hasLocationPermission(context)
        }
    }

    private lateinit var clusterManager: ZoomAwareClusterManager

    private var pendingParkings: List<Parking>? = null

    /**
     * Once the map is ready, a null list leaves the current markers in place; a non-null list,
     * even an empty one, replaces all items and reclusters.
     */
    fun updateParkings(parkings: List<Parking>?) {
        // Areas found before the map is ready are kept and drawn once the cluster manager exists.
        if (!::clusterManager.isInitialized) {
            // Before the map is ready, only the latest call counts, and a null here overwrites an
            // earlier buffered list.
            pendingParkings = parkings
            return
        }
        parkings?.let {
            clusterManager.clearClusters()
            clusterManager.setItems(it)
            clusterManager.recluster()
        }
    }

    fun attachMapView(mapView: ParkingDashboardMap) {
        Log.i(TelriTixMapController::class.java.simpleName, "initMap() ")
        // A second attach while a map is already held is ignored, so getMapAsync is requested only
        // once.
        if (map != null) {
            return
        }
        dashboardMap = mapView
        mapView.getMapAsync(onMapReadyCallback)
    }

    fun centerOnLastKnownLocation() {
        val lastLocation = userPreferenceManager.getLastLocation()
        val defaultCenter = DefaultMapCenter.center
        // Example: with a stored location the camera goes there at zoom 14; without one it goes to
        // DefaultMapCenter at zoom 7.
        val zoom = if (lastLocation != null) 14f else 7f
        moveCamera(zoom,
            lastLocation?.latitude ?: defaultCenter.latitude,
            lastLocation?.longitude ?: defaultCenter.longitude
        )
    }

    override fun startMap() {
        super.startMap()
        Log.i(TelriTixMapController::class.java.simpleName, "startMap() ")
        // The view context must be an Activity, because startLocationUpdates casts it before
        // tracking begins.
        startLocationUpdates()
        updateLocationEnabled()
    }

    override fun stopMap() {
        Log.i(TelriTixMapController::class.java.simpleName, "stopMap() ")
        super.stopMap()
        // The same callback instance that was registered in startLocationUpdates is passed here.
        tcsGpsComponent.stopTrackingLocationUpdates(locationCallback)
    }

    private fun hasLocationPermission(context: Context): Boolean {
        // Either fine or approximate location permission counts.
        return tcsAndroidPermissionManager.isFineOrApproximateLocationPermissionGranted(context)
    }

    companion object
}

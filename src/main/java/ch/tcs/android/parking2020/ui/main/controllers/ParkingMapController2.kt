/*
 * Runs the parking map. setMap wires a cluster manager, camera listeners and GPS updates onto a
 * MapController, and camera activity becomes UI events sent through a single-event LiveData. When
 * the camera settles, onCameraIdle toggles outline visibility, switches clustering around zoom 13
 * and may emit a BoundsState for the visible region. drawPolygons then takes the parkings for that
 * region, filters them to the viewport off the main thread, feeds the cluster manager and adds or
 * removes outline polygons keyed by geometry hash. selectedParking drives both marker icons and
 * polygon fill colors, and a "snipe" lookup finds the parking under the camera center while the
 * user drags. setMap must run before any path that touches clusterManager.
 */
package ch.tcs.android.parking2020.ui.main.controllers

import android.app.Activity
import android.content.res.Resources
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.DefaultLifecycleObserver
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.ui.main.ParkingMainFragment
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map.markers.ClusterIconProvider
import app.map.google.CameraUpdateFactory2
import com.google.android.gms.maps.GoogleMap
import map.cluster.Cluster
import map.cluster.ClusterFilter
import map.cluster.ClusterItem
import map.cluster.ClustersListener
import map.cluster.ItemFilter
import overlays.GoogleMarkerBuilder
import overlays.GooglePathOverlay
import overlays.GooglePolygonBuilder
import app.map.markers.ZoomAwareClusterManager
import concurrency.forEachSynchronized
import app.map.DefaultMapCenter
import app.cars.BoundsState
import app.cars.HiddenState
import app.cars.MapState
import app.cars.MapStateBase
import app.cars.ParkingFocusEvent
import app.cars.VehicleResultAction
import app.cars.VisibilityState
import app.bulletins.ext.getColorCompat
import app.bulletins.ext.isLocationEnabled
import app.utils.GeoUtils
import app.parking3.ParkingMarkerLoader
import listeners.MapEventsListener
import app.events.SingleEventLiveData
import map.camera.CameraPosition2
import map.camera.ClusterIcon
import map.camera.LatLngBounds2
import map.camera.MarkerBuilder
import map.camera.PathOverlay
import map.camera.PolygonBuilder
import map.MapCameraUpdate
import map.MapController
import app.parking.map2.MarkerIconFactory
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingGeometryParser
import app.parking.map2.ParkingScreenPreferences
import parkingutils.isTutorialParking
import resources.R
import app.hover.HoverEventData

class ParkingMapController2(
    private val activity: Activity,
    private val tcsGPSComponent: TCSGPSComponent,
    private val androidPermissionManager: TCSAndroidPermissionManager,
    private val userPreferenceManager: ParkingAppState,

    private val mapPinIconProvider: MarkerIconFactory,
    private val parkingHoveringHelper: ParkingMarkerLoader,
    private val tutorialPreferenceManager: ParkingScreenPreferences
) : MapController.OnCameraIdleListener, DefaultLifecycleObserver, MapController.OnMapClickListener {


    // hint visible, camera in motion, slider visible
    private var hoverState = HoverEventData(true, false, false)
    /**
     * Null until setMap; most methods return early or do nothing while it is null.
     */
    private var map: MapController? = null
    /**
     * Read by the GPS callback: while true, each fix animates the camera and updates keep running.
     * A move start with reason 1 clears it, and onResume sets it again.
     */
    private var locationMode = false
    /**
     * The parking whose marker shows the highlighted icon. Its geometry hashCode also picks the
     * selected polygon color.
     */
    private var selectedParking: Parking? = null

    /**
     * lateinit: drawPolygons, selection and snipe paths throw UninitializedPropertyAccessException
     * if they run before setMap.
     */
    private lateinit var clusterManager: ZoomAwareClusterManager
    private val uiEvents = SingleEventLiveData<MapStateBase>()
    private var lastCameraPosition: CameraPosition2? = null
    /**
     * Set by selectParking just before it centers on a marker, so the idle that follows that
     * animation skips polygon, cluster and request work. That idle clears it again.
     */
    private var skipNextIdle = false
    /**
     * Camera target at the last BoundsState emission. getMovementDistance measures from here.
     */
    private var lastRequestCenter: MswLatLng? = null
    /**
     * True from a reason-1 move start until the next processed idle. While true, onCameraMove
     * updates hoverState and counts events toward a snipe.
     */
    private var reloadNeeded = false
    /**
     * Keyed by Parking geometry hashCode. launchPolygons skips keys already present, so an outline
     * is not added twice. Geometries with equal hashes share one entry.
     */
    private val polygonsByHash: MutableMap<Int, PathOverlay> = mutableMapOf()
    private val defaultLocation = DefaultMapCenter

    /**
     * Together with pendingCallbacks, this backs runAfterAnimation. Only onFinish of animateCamera
     * clears the flag and drains the queue; onCancel does nothing.
     */
    private var animating = false
    private val pendingCallbacks: MutableList<() -> Unit> = mutableListOf()
    /**
     * Makes enableMyLocation start GPS tracking at most once per controller.
     */
    private var trackingStarted = false
    /**
     * Consumed by focusRequestedArea after clusters change, and only once the loader holds items.
     */
    private var areaIdToShow: String? = null

    private var mapEventsListener: MapEventsListener? = null

    private var placeMarker: MarkerBuilder? = null

    /**
     * Launches run on the main thread. Polygon building and viewport filtering switch to
     * Dispatchers.Default on their own.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Lets at most one snipe run at a time. snipeParking drops calls while this job is active.
     */
    private var snipeJob: Job? = null
    private var snipedParking: Parking? = null

    /**
     * The same lambda instance goes to both start and stop, so stopLocationUpdates can match it.
     * Outside follow mode the first fix stops updates and jumps to zoom 15. In follow mode every
     * fix animates while keeping the current zoom.
     */
    private val locationCallback: (Location?) -> Unit = { location ->
        if (!locationMode) stopLocationUpdates()
        if (location != null) moveToLocation(location, locationMode)
    }

    /**
     * Returns null without a map or camera position. A missing target becomes latitude and
     * longitude 0.0 instead of null.
     */
    fun getCurrentLocationState(): MapState? {
        val map = map ?: return null
        val camera = map.cameraPosition ?: return null

        return MapState(
            position = SimpleLocation(
                camera.target?.latitude ?: .0,
                camera.target?.longitude ?: .0
            ),
            zoom = camera.zoom,
            shownItem = selectedParking
        )
    }

    /**
     * The locationMode parameter only picks the zoom of the last-known-location fallback; the
     * field of the same name is not changed here.
     */
    fun setMap(map: MapController, locationMode: Boolean, mapEventsListener: MapEventsListener) {
        this.map = map
        this.mapEventsListener = mapEventsListener


        try {
            // A missing style resource is swallowed, so the map keeps its built-in look.
            map.setMapStyle(activity, R.raw.map_style)
        } catch (e: Resources.NotFoundException) {
            // keep the default map style
        }

        clusterManager = ZoomAwareClusterManager(activity, map, this, 13f)
        clusterManager.setIconGenerator(
            ClusterIconProvider(
                activity,
                mapPinIconProvider
            )
        )
        // Tapping a single parking marker selects it and animates the camera onto its marker.
        clusterManager.setOnClusterItemClickListener(object : ItemFilter<Parking> {
            override fun accept(item: ClusterItem): Boolean {
                (item as? Parking)?.let { selectParking(it, true) }
                return true
            }
        })
        // Tapping a cluster drops any selection and animates to the cluster center one level
        // closer, e.g. zoom 11 goes to 12.
        clusterManager.setOnClusterClickListener(object : ClusterFilter<Parking> {
            override fun accept(cluster: Cluster<ClusterItem>): Boolean {
                cancelMarkerSelection()
                moveCameraTo(cluster.position)
                return true
            }
        })

        clusterManager.clustersListener = (object : ClustersListener {
            override fun onClustersChanged() {
                Log.i(ParkingMapController2::class.java.simpleName, "onClustersChanged() ")
                // A pending area focus runs first. The snipe is delayed 500 ms and then uses the
                // camera target at that moment.
                focusRequestedArea()
                Handler(Looper.getMainLooper()).postDelayed({
                    snipeParking()
                }, 500)
            }

        })
        clusterManager.attachToMap()

        clusterManager.setupMarkerClicks()

        map.setOnMapClickListener(this)

        (map.nativeMap as? GoogleMap)?.uiSettings?.isMapToolbarEnabled = false
        // With permission and device location on, GPS tracking starts and its first fix recenters
        // the camera. Otherwise the camera jumps to the saved or default position.
        if (androidPermissionManager.isFineOrApproximateLocationPermissionGranted(activity) && activity.isLocationEnabled()) {
            startLocationTracking()
        } else
            moveToLastKnownLocation(locationMode)

        map.setOnCameraMoveStartedListener(object : MapController.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                // For reason 1 this marks a reload, leaves follow mode, notifies the listener and
                // stops GPS updates. Any other reason changes nothing.
                if (reason == 1) {
                    reloadNeeded = true
                    this@ParkingMapController2.locationMode = false
                    this@ParkingMapController2.mapEventsListener?.onFollowLocationDisabled()
                    stopLocationUpdates()
                }
            }
        })
        // A local captured by the move listener, counting move events only while reloadNeeded
        // holds. It reaches 21 on the 21st event, which triggers a snipe and resets it to 0.
        var counter = 0
        map.setOnCameraMoveListener(object : MapController.OnCameraMoveListener {
            override fun onCameraMove() {
                if (reloadNeeded) {
                    counter++
                    if (!hoverState.isMoving) {
                        hoverState = hoverState.copy(isAnimated = true, isMoving = true)
                        uiEvents.setValue(VehicleResultAction(hoverState))

                    }
                    // look for a parking under the camera every 20 move events
                    if (counter > 20) {
                        counter = 0
                        snipeParking()
                    }
                }

            }
        })
    }

    /**
     * Without location permission the my-location layer is turned off. With a map, the layer is
     * shown but its button stays hidden.
     */
    fun enableMyLocation() {
        val map = map
        if (!androidPermissionManager.isFineOrApproximateLocationPermissionGranted(activity)) {
            disableLocation()
            return
        }
        if (map != null) {
            (map.nativeMap as? GoogleMap)?.isMyLocationEnabled = true
            map.uiSettings.setMyLocationButtonEnabled(false)
            if (!trackingStarted) {
                startLocationTracking()
                trackingStarted = true
            }
        }
    }

    fun disableLocation() {
        (map?.nativeMap as? GoogleMap)?.isMyLocationEnabled = false
        map?.uiSettings?.setMyLocationButtonEnabled(false)
    }

    /**
     * Emits the visible region's near-left and far-right corners for whoever observes uiEvents.
     * The !! throws if either corner is null.
     */
    fun makeApiRequest2() {
        Log.i(ParkingMapController2::class.java.simpleName, "makeApiRequest()")
        val map = this.map ?: return
        val visibleBounds = map.projection.visibleRegion
        uiEvents.setValue(
            BoundsState(
                visibleBounds.getNearLeft()!!,
                visibleBounds.getFarRight()!!
            )
        )
        lastRequestCenter = map.cameraPosition.target
    }

    /**
     * The flag is set before the animation starts, so runAfterAnimation queues anything requested
     * meanwhile.
     */
    private fun animateCamera(update: MapCameraUpdate) {
        animating = true
        map?.animateCamera(update, object : MapController.CancelableCallback {
            override fun onFinish() {
                setAnimating(false)
                pendingCallbacks.forEach { it.invoke() }
                pendingCallbacks.clear()
            }

            override fun onCancel() {
            }
        })
    }

    private fun moveCameraTo(position: MswLatLng) {
        val zoom = map?.cameraPosition?.zoom ?: 0f
        // Keeps the target, adds one zoom level. Without a camera position it starts from 0,
        // giving zoom 1.
        animateCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(position.latitude, position.longitude), zoom + 1f))
    }

    /**
     * Only flips follow mode on. The next GPS fix animates there only if tracking is running.
     */
    fun onResume() {
        this.locationMode = true
        mapEventsListener?.onFollowLocationEnabled()
    }


    private fun cancelMarkerSelection() {
        Log.i(ParkingMainFragment.TAG, "cancelMarkerSelection")
        // Clearing first matters: refreshPolygonColors then sees no selection and paints every
        // outline in the unselected color.
        clearSelection()
        refreshPolygonColors()
        uiEvents.setValue(HiddenState)
    }

    /**
     * A null list is ignored. The viewport is read when the coroutine starts, and only visible
     * parkings reach the loader and clusters. addAllPolygons gets the full list and does its own
     * viewport check.
     */
    fun drawPolygons(parkings: List<Parking>?) {
        if (parkings != null)
            coroutineScope.launch {
                val visibleBounds = map?.projection?.visibleRegion?.getLatLngBounds()
                val visibleParkings = getVisibleParkings(parkings, visibleBounds)
                parkingHoveringHelper.items = visibleParkings
                clusterManager.setItems(visibleParkings)
                clusterManager.recluster()

                addAllPolygons(parkings)
            }
    }

    private suspend fun getVisibleParkings(data: List<Parking>, bounds: LatLngBounds2?): List<Parking> =
        withContext(Dispatchers.Default) {
            // With no bounds nothing counts as visible. Before the map has a projection, the
            // clusters are emptied.
            if (bounds == null) return@withContext emptyList<Parking>()
            data.filter { parking ->
                val points = ArrayList<MswLatLng>()
                val polygon: List<MswLatLng> = parking.geometry?.outerPoints ?: emptyList()

                points.addAll(polygon)
                // A parking counts if any outline vertex or its center point is inside the bounds.
                // It also counts if the view center falls inside the outline, which covers zooming
                // deep into one large area.
                parking.centerCoordinates?.let { points.add(MswLatLng(it.latitude, it.longitude)) }
                // visible when a point lies in the bounds or the bounds' center lies inside the outline
                points.any { bounds.contains(it) } || bounds.center?.let { GeoUtils.containsLocation(it, points, true) } == true
            }
        }

    private fun focusRequestedArea() {
        // If the items are still empty, the id is kept for the next cluster change. Otherwise it
        // is cleared whether or not a match was found, and a match gets an instant jump to zoom
        // 15.
        val areaId = areaIdToShow ?: return
        if (!parkingHoveringHelper.items.isNullOrEmpty()) {
            val parkingToShow = parkingHoveringHelper.items?.firstOrNull { it.parkingAreaId == areaId }
            if (parkingToShow != null) {
                map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(parkingToShow.getPosition(), 15f))
            }
            areaIdToShow = null
        }
    }

    private fun checkSnipedParkingVisible() {
        val snipedParking = snipedParking ?: return
        // Selects without moving the camera, and only when the cluster manager reports the sniped
        // position as free. isOverArea turns on once. snipedParking is cleared either way.
        if (clusterManager.isPositionFree(snipedParking.getPosition())) {
            selectParking(snipedParking, false)
            if (!hoverState.isOverArea) {
                hoverState = hoverState.copy(isAnimated = false, isOverArea = true)
                uiEvents.setValue(VehicleResultAction(hoverState))
            }
        }
        this.snipedParking = null
    }

    fun getUiEvents(): LiveData<MapStateBase> {
        return uiEvents
    }

    /**
     * Returns the distance from the view center to the east edge at the center's latitude.
     * Doubling and halving cancel out: an 800 m half-width gives 1600 m, then 800 m. It returns 0
     * without a map or bounds.
     */
    private fun calculateReloadDistance(): Double {
        val map = map ?: return 0.0
        val visibleBounds = map.projection.visibleRegion
        val center = visibleBounds.getLatLngBounds()?.center ?: return 0.0
        val edgeLongitude = visibleBounds.getLatLngBounds()?.northeast?.longitude ?: return 0.0
        val distanceToEdge = GeoUtils.distanceMeters(MswLatLng(center.latitude, edgeLongitude), center).toDouble()
        val diameter = 2 * distanceToEdge
        val reloadDistanceMeters = diameter / 2
        Log.i(
            ParkingMapController2::class.java.simpleName,
            "calculateReloadDistance: reload distance = $reloadDistanceMeters meters"
        )
        return reloadDistanceMeters
    }

    private fun getMovementDistance(map: MapController): Float {
        val lastRequestCenter = this.lastRequestCenter
        // 1000 is a sentinel for no prior request or no camera target. requestApiIfNeeded treats
        // exactly 1000 as a reason to request, and so does a real 1000 m move.
        var distance = 1000f
        if (lastRequestCenter != null) {
            val position = map.cameraPosition.target
            if (position != null) {
                distance = GeoUtils.distanceMeters(lastRequestCenter, position)
            }
        }
        Log.i(ParkingMapController2::class.java.simpleName, "getMovementDistance: $distance")
        return distance
    }

    private fun getPolygonColor(parkingGeometryHashCode: Int): Int {
        // Matches by geometry hashCode, the same key used in polygonsByHash.
        val isSelected = selectedParking?.geometry?.hashCode() == parkingGeometryHashCode
        val colorRes =
            if (isSelected) R.color.apm_polygon_background_color else R.color.apm_polygon_unselected_background_color
        return activity.getColorCompat(colorRes)
    }

    private fun isZoomedIn(mapZoom: Float): Boolean {
        // Outlines are shown only from zoom 15 up; 14.9 hides them.
        return mapZoom >= 15f
    }

    private fun arePointsVisible(
        points: List<MswLatLng>,
        mapBounds: LatLngBounds2?
    ): Boolean {
        // Unlike getVisibleParkings, missing bounds or a missing center count as visible here.
        return when {
            mapBounds == null -> true
            points.any { mapBounds.contains(it) } -> true
            else -> {
                val center = mapBounds.center ?: return true
                GeoUtils.containsLocation(center, points, true)
            }
        }
    }

    fun getPlaceMarker(): MarkerBuilder? {
        return placeMarker
    }

    fun clearPlaceMarker() {
        // Removes the marker from the map before dropping the reference.
        placeMarker?.clear()
        placeMarker = null
    }

    private fun addPlaceMarker(place: Place) {
        // The old marker is removed even when the new place has no coordinates.
        clearPlaceMarker()
        val latLng = place.latLng ?: return
        placeMarker = map?.addMarker(
            GoogleMarkerBuilder()
                .position(MswLatLng(latLng.latitude, latLng.longitude))
                .setTitle(place.address.orEmpty())
        )
    }

    fun onPlaceSelected(place: Place) {
        // A place without coordinates does nothing, leaving any existing place marker in place.
        val latLng = place.latLng ?: return

        animateCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(latLng.latitude, latLng.longitude), 15f))

        addPlaceMarker(place)
    }

    fun setAnimating(value: Boolean) {
        animating = value
    }

    /**
     * Runs the callback now when idle. Otherwise it is queued until the current animateCamera
     * finishes.
     */
    fun runAfterAnimation(callback: () -> Unit) {
        if (animating) {
            pendingCallbacks.add(callback)
        } else {
            callback.invoke()
        }
    }

    private fun moveToLastKnownLocation(zoomIn: Boolean) {
        val lastLocation = userPreferenceManager.lastLocation
        if (lastLocation != null) {
            // With zoomIn the saved zoom is used, otherwise 15. Without a saved location the
            // camera jumps to the default center at 15, always without animation.
            val zoom = when {
                zoomIn -> userPreferenceManager.zoomLevel
                else -> 15f
            }
            map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(lastLocation.latitude, lastLocation.longitude), zoom))
        } else
            map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(defaultLocation.center, 15f))
    }

    fun onStop() {
        // Stops GPS updates first, so no location callback moves the camera after the screen
        // stops.
        stopLocationUpdates()
        // This cancels the running children of the scope's Job, if it has one. The Job itself
        // stays active, so later launches on this controller still run after onStop.
        coroutineScope.coroutineContext[Job]?.cancelChildren()
    }

    fun saveMapState() {
        // Without a map the saved location becomes null and the zoom 15, so the next fallback goes
        // to the default center.
        userPreferenceManager.lastLocation = map?.let {
            SimpleLocation(
                it.cameraPosition.target?.latitude ?: 0.0,
                it.cameraPosition.target?.longitude ?: 0.0
            )
        }
        userPreferenceManager.zoomLevel = map?.cameraPosition?.zoom ?: 15f
    }

    private fun moveToLocation(
        location: Location,
        animate: Boolean
    ) {
        // The locationCallback passes locationMode as animate. In follow mode the animated path
        // keeps the current zoom, e.g. 17 stays 17. The instant path always uses 15.
        val zoom = if (locationMode) map?.cameraPosition?.zoom ?: 15f else 15f
        if (animate) {
            animateCamera(
                CameraUpdateFactory2.newLatLngZoom2(
                    MswLatLng(location.latitude, location.longitude), zoom
                )
            )
        } else {
            map?.moveCamera(
                CameraUpdateFactory2.newLatLngZoom2(
                    MswLatLng(location.latitude, location.longitude), 15f
                )
            )
        }
    }

    fun startLocationTracking() {
        // Returns silently without permission. Callers that need tracking to start must check
        // permission themselves.
        if (!androidPermissionManager.isFineOrApproximateLocationPermissionGranted(activity)) return
        tcsGPSComponent.startTrackingLocationUpdates(activity, locationCallback)
    }

    override fun onCameraIdle() {
        // Order matters: outline visibility, cluster mode, then a possible region request. After
        // that reloadNeeded is reset and the moving hover state is ended once.
        if (!skipNextIdle) {
            updatePolygonsVisibilityIfNeeded()
            updateClusters()
            requestApiIfNeeded()
            lastCameraPosition = map?.cameraPosition
            reloadNeeded = false
            if (hoverState.isMoving) {
                hoverState = hoverState.copy(isMoving = false)
                uiEvents.setValue(VehicleResultAction(hoverState))
            }
        } else skipNextIdle = false
    }

    private fun stopLocationUpdates() {
        tcsGPSComponent.stopTrackingLocationUpdates(locationCallback)
    }

    private fun updatePolygonsVisibilityIfNeeded() {

        val mapBounds = map?.projection?.visibleRegion?.getLatLngBounds()
        val zoom = map?.cameraPosition?.zoom ?: return
        // The bounds must exist, but they are not used. Every stored path overlay becomes visible
        // only at zoom 15 or more.
        if (mapBounds != null) {
            val isZoomedIn = isZoomedIn(zoom)

            coroutineScope.launch {
                forEachSynchronized(polygonsByHash.entries, this) {
                    val polygon = it.value
                    (polygon as? GooglePathOverlay)?.delegate?.isVisible = isZoomedIn
                }
            }
        }
    }

    private suspend fun addAllPolygons(
        parkings: List<Parking>
    ) {
        // With no map the zoom is -1, so nothing counts as zoomed in. No new outlines are built,
        // and every stored outline with points is removed.
        val zoom = map?.cameraPosition?.zoom ?: -1f
        val bbox = map?.projection?.visibleRegion?.getLatLngBounds()

        val polygonOptionsList = mutableMapOf<Int, PolygonBuilder>()

        withContext(Dispatchers.Default) {
            // Builds options for new outlines off the main thread. Existing map polygons are only
            // touched after this returns, back on the main thread.
            launchPolygons(parkings, isZoomedIn(zoom), bbox, polygonOptionsList)
        }
        forEachSynchronized(polygonsByHash.entries, this) { (key, polygon) ->
            val polygonPath = polygon.getPoints()
            if (polygonPath != null) {
                // Stored outlines are removed from the map and the cache when zoomed out or no
                // longer in view.
                if (!isZoomedIn(zoom) || !arePointsVisible(
                        polygonPath,
                        bbox
                    )
                ) {
                    polygon.clear()
                    polygonsByHash.remove(key)
                }
            }
        }
        polygonOptionsList.forEach {
            // Each polygon is added in its own main-thread launch. The cache entry exists only
            // after that launch runs.
            coroutineScope.launch {
                val polygon = map?.addPolygon(it.value)
                if (polygon != null) {
                    polygonsByHash[it.key] = polygon
                }
            }
        }
    }

    private suspend fun launchPolygons(
        parkings: List<Parking>,
        isZoomedIn: Boolean,
        bbox: LatLngBounds2?,
        polygonOptionsList: MutableMap<Int, PolygonBuilder>
    ) {
        // Skips parkings without geometry, hashes already on the map, and non-POLYGON geometry.
        // Only outlines that are visible at zoom 15 or more get options. Options use no stroke,
        // the selection color and any holes.
        parkings.forEach { parking ->
            val parkingGeometry = parking.geometry ?: return@forEach
            val parkingId = parkingGeometry.hashCode()
            if (polygonsByHash.contains(parkingId)) return@forEach

            if (parkingGeometry.type != ParkingGeometryParser.GeometryType.POLYGON) return@forEach


            val path = parkingGeometry.outerPoints
            val visibility = isZoomedIn && arePointsVisible(path, bbox)
            if (visibility) {
                val polygonOptions = GooglePolygonBuilder()
                polygonOptions.delegate.strokeWidth(0f)
                polygonOptions
                    .setColor(getPolygonColor(parkingGeometry.hashCode()))
                    .setPoints(path.toMutableList())
                    .setVisible(visibility)
                parking.geometry?.holes?.forEach { polygonOptions.setHole(it.toMutableList()) }
                polygonOptionsList[parkingId] = polygonOptions
            }
        }
    }

    private fun requestApiIfNeeded() {
        val map = this.map ?: return
        val distance = getMovementDistance(map)
        val reloadDistance = calculateReloadDistance()
        // Requests only at zoom 13 or more, and only if the camera moved at least the reload
        // distance or the 1000 sentinel applies. Example: zoom 14, an 800 m half-width and a 900 m
        // move give a request; zoom 12 never does.
        if (map.cameraPosition.zoom >= 13 && (distance >= reloadDistance || distance == 1000f)) {
            makeApiRequest2()
        }
    }

    private fun updateClusters() {
        val map = this.map

        if (map != null && map.cameraPosition.zoom >= 13) {
            // At zoom 13 or more no group can reach Int.MAX_VALUE items, so every parking gets its
            // own marker. Below 13, groups of two or more cluster. postValue delivers the event
            // asynchronously, unlike the setValue calls elsewhere.
            clusterManager.setMinClusterSize(Int.MAX_VALUE)
            uiEvents.postValue(VisibilityState(false))
        } else {
            clusterManager.setMinClusterSize(2)
            uiEvents.postValue(VisibilityState(true))
        }
    }

    private fun showParkingDetails(parking: Parking) {
        // The selection is recorded even when the icon is not changed. Tutorial parkings get the
        // highlighted icon only while isMapScreenShown returns true.
        this.selectedParking = parking
        val marker = getMarkerForParking(parking)
        if (parking.isTutorialParking()) {
            if (tutorialPreferenceManager.isMapScreenShown()) {
                safeUpdateMarker(
                    marker,
                    mapPinIconProvider.createMarker(parking, true)
                )
            }
        } else {
            safeUpdateMarker(
                marker,
                mapPinIconProvider.createMarker(parking, true)
            )
        }
    }

    private fun refreshPolygonColors() {
        // Repaints every stored path overlay, so after a selection change only the selected
        // geometry's hash gets the selected color.
        forEachSynchronized(polygonsByHash.entries, this) { (id, polygon) ->
            (polygon as? GooglePathOverlay)?.delegate?.fillColor = getPolygonColor(id)
        }
    }

    private fun getMarkerForParking(parking: Parking): MarkerBuilder? {
        return clusterManager.findMarker(parking)
    }

    private fun safeUpdateMarker(marker: MarkerBuilder?, options: ClusterIcon) {
        // A null marker, meaning the parking has no rendered marker, does nothing. Icon errors are
        // logged and swallowed.
        try {
            marker?.setIcon(options)
        } catch (ignored: Exception) {
            Log.i("ParkingMapController2", ignored.message.toString())
        }
    }

    fun setAreaIdToShow(areaIdToShow: String) {
        this.areaIdToShow = areaIdToShow
    }

    private fun selectParking(parking: Parking, moveCamera: Boolean) {
        // The previous icon is reset before the new one is highlighted, then colors refresh and a
        // focus event is posted. If no marker is found, the camera does not move.
        clearSelection()
        showParkingDetails(parking)
        refreshPolygonColors()
        uiEvents.postValue(ParkingFocusEvent(parking))
        if (moveCamera) {
            val marker = getMarkerForParking(parking) ?: return
            val newLatLng = marker.getPosition()
            if (newLatLng != null) {
                // Set before animating, so the idle at the end of this move does not trigger
                // reloads or snipes' side effects.
                skipNextIdle = true
                animateCamera(CameraUpdateFactory2.newLatLng2(newLatLng))
            }
        }
    }

    fun selectFromState(shownItem: MapState?) {
        val parking = shownItem?.shownItem
        // Only re-emits a focus event with false. It does not set selectedParking or change icons.
        if (parking != null) uiEvents.setValue(ParkingFocusEvent(parking, false))
    }

    override fun onMapClick(mswLatLng: MswLatLng) {
        cancelMarkerSelection()
    }

    private fun snipeParking() {
        // A new job starts only when none is active. Target and zoom may be null when the map is
        // missing.
        if (snipeJob?.isActive != true) {
            snipeJob = coroutineScope.launch {
                snipedParking =
                    parkingHoveringHelper.snipe(
                        map?.cameraPosition?.target,
                        map?.cameraPosition?.zoom,
                        mapPinIconProvider.getPinHeight()
                    )
                if (snipedParking != null)
                    checkSnipedParkingVisible()
                else {
                    cancelMarkerSelection()
                    if (hoverState.isOverArea) {
                        hoverState = hoverState.copy(isAnimated = true, isOverArea = false)
                        uiEvents.setValue(VehicleResultAction(hoverState))
                    }
                }
            }
        }
    }

    private fun clearSelection() {
        // Restores the plain icon of the previous selection, if it still has a marker, before
        // forgetting it.
        selectedParking?.let {
            safeUpdateMarker(
                getMarkerForParking(it),
                mapPinIconProvider.createMarker(it, false)
            )
        }
        selectedParking = null
    }

}

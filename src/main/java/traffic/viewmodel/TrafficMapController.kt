/*
 * Runs the traffic map screen on top of a MapController. It chooses the first camera position from
 * a selected event, the device location or a stored position, and clusters the markers the view
 * model emits. It tracks one selected marker, swapping its icon and publishing it through
 * selectedItem, and publishes camera movement state and the visible region as LiveData. It also
 * handles the location permission flow and GPS updates. attachMap must run before anything that
 * touches the cluster manager, and setViewModel must run before markers, camera saves or
 * view-model-scoped work can take effect.
 */
package traffic.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.resources7.StringResources2
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.MapItemModel
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import ch.tcs.android.traffic2020.model.local.MapRectModel
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel
import map.cluster.ItemFilter
import map.camera.CameraPosition2
import map.cluster.ClusterItem
import app.map.google.CameraUpdateFactory2
import map.MapController
import map.camera.ClusterIcon
import app.helpers.LastMapPositionMapper
import ch.tcs.android.traffic2020.model.local.LastMapPosition
import com.google.gson.Gson
import map.camera.MarkerBuilder
import map.cluster.ClusterIconProvider
import mapimpl.BitmapClusterIcon
import overlays.GoogleMarkerBuilder
import com.google.android.gms.maps.GoogleMap
import app.helpers.MapMarkerFactory
import app.ext.isSamePosition
import app.ui.dialogs.AlertDialogController
import app.preferences2.TrafficPreferences
import app.traffic4.TrafficAnalyticsTracker
import helpers.FbrcUtil
import map.hovering.HoveringHelper
import listeners.MapEventsListener
import state.MapStateHolder
import app.strings2.StringResources
import app.bulletins.ext.dpToPx
import app.bulletins.ext.isLocationEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The instance is passed to the permission manager in requestLocation and to MapClusterManager at
 * setup, so onPermissionGranted, onPermissionDenied and onCameraIdle all read and write the flags
 * declared below.
 */
class TrafficMapController(
    private val gpsComponent: TCSGPSComponent,
    private val androidPermissionManager: TCSAndroidPermissionManager,
    private val activity: Activity,
    private val trafficMapUtils: MapMarkerFactory,
    private val trafficPreferences: TrafficPreferences,
    private val dialogUtils: AlertDialogController,
    private val hoveringHelper: HoveringHelper<MapItemModel>,
    private val fbrcUtil: FbrcUtil,
    private val analyticsTracker: TrafficAnalyticsTracker,
) : TCSPermissionRequestListener, MapController.OnCameraIdleListener {

    /**
     * Assigned only in setupClusterManager, so any path that reaches it before attachMap throws;
     * focusIncident is the only method that checks isInitialized first.
     */
    private lateinit var clusterManager: MapClusterManager
    private var map: MapController? = null
    private var mapEventsListener: MapEventsListener? = null
    private var viewModel: MainFragmentViewModel? = null
    private var onMarkerSelected: ((MapItemModel) -> Unit)? = null
    /**
     * Used only by snipe; it is a standalone scope, not the view model's viewModelScope that the
     * other launches go through.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Every update replaces this with copy(...) and then pushes the same instance to
     * _mapStateData, so the private copy and the LiveData stay equal.
     */
    private var mapState: MapStateHolder = MapStateHolder(true, false, false)
    private val _mapStateData = MutableLiveData(mapState)
    val mapStateData: LiveData<MapStateHolder> = _mapStateData

    // Visible map rect
    private val _visibleRectData = MutableLiveData<MapRectModel>()
    val visibleRect: LiveData<MapRectModel> = _visibleRectData

    // Selected item
    private val _selectedItemData = MutableLiveData<MapItemModel?>()
    val selectedItem: LiveData<MapItemModel?> = _selectedItemData

    // Selection state
    private var selectedModel: MapItemModel? = null
    /**
     * Holds the hidden cluster item (first) and the extra marker drawn over it (second) by
     * focusIncident; resetSelectedPair undoes both.
     */
    private var selectedPair: Pair<MarkerBuilder?, MarkerBuilder?>? = null
    /**
     * Set by startLocationFollow and cleared when a user gesture starts; decides in
     * locationListener whether GPS updates keep running and in centerOnLocation which zoom is
     * used.
     */
    private var followLocation = false
    /**
     * Set only when a move starts with reason 1, read by onCameraIdle as movedByUser, and cleared
     * on idle unless that idle is suppressed.
     */
    var isCameraMoving = false

    // Jobs
    private var snipeJob: Job? = null
    /**
     * The latest marker redraw, cancelled when a new list arrives so a cancelled redraw that has
     * not started yet does not apply the older list.
     */
    private var redrawJob: Job? = null

    // Permission & location
    private var locationRequested = false
    /**
     * Set when requestLocation asks for permission; a grant or retry then starts location updates
     * once, and a denial clears it.
     */
    private var permissionWaitActive = false
    /**
     * Set before selectMarker animates to a marker, so the next onCameraIdle leaves isCameraMoving
     * and the moving state untouched once.
     */
    private var suppressNextCameraIdle = false
    /**
     * Starts at 0, so the first idle at any nonzero zoom logs a zoom change.
     */
    private var lastZoom = 0f

    // Invoked when the map is clicked
    private var pendingAction: (() -> Unit)? = null

    // The last camera position, kept in the preferences as JSON
    private var lastMapPosition: LastMapPosition?
        get() = trafficPreferences.lastMapPosition?.let { Gson().fromJson(it, LastMapPosition::class.java) }
        set(value) { trafficPreferences.lastMapPosition = value?.let { Gson().toJson(it) } }

    // -- Attach --

    fun attachMap(map: MapController, mapEventsListener: MapEventsListener) {
        this.map = map
        this.mapEventsListener = mapEventsListener
        // The cluster manager is built before the listeners, because camera-move callbacks can
        // reach snipe and handleItemTapped, which use it.
        setupClusterManager(map)
        setupMapListeners()
    }

    /**
     * Until this is set, marker observation, camera save and restore and the viewModelScope
     * launches are all skipped by the safe calls.
     */
    fun setViewModel(viewModel: MainFragmentViewModel) {
        this.viewModel = viewModel
    }

    // -- Camera operations --

    fun moveCamera(lat: Double, lng: Double, zoom: Float = 15f, animate: Boolean = true, callback: MapController.CancelableCallback? = null) {
        // Only the animated branch passes callback, so a callback given with animate = false is
        // not invoked.
        if (animate) map?.animateCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(lat, lng), zoom), callback)
        else map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(MswLatLng(lat, lng), zoom))
    }

    /**
     * Zoom comes from the live camera, else the stored position, else 15, and goes up by one when
     * a cluster lies at the point, e.g. 12 becomes 13. Selection runs at once, against the rect of
     * the last idle.
     */
    fun selectAt(lat: Double, lng: Double) {
        val isCluster = clusterManager.findClusterAt(lat, lng) != null
        val defZoom = map?.cameraPosition?.zoom ?: lastMapPosition?.zoom ?: 15f
        moveCamera(lat, lng, if (isCluster) defZoom + 1f else defZoom)
        selectMarkerWithPosition(lat, lng)
    }

    /**
     * Copies the live camera into the view model so restoreCameraPosition can reapply it later.
     */
    fun syncCameraZoom() {
        map?.cameraPosition?.let { viewModel?.setCameraPosition(it) }
    }

    fun getPendingAction(): (() -> Unit)? = pendingAction
    fun setPendingAction(action: (() -> Unit)?) { pendingAction = action }
    fun setLocationRequested(value: Boolean) { locationRequested = value }

    // -- Camera restore --

    fun restoreCameraPosition() {
        // Jumps without animation to the saved target and zoom; nothing moves when there is no
        // saved position or target.
        viewModel?.getCameraPosition()?.let { saved ->
            saved.target?.let { target ->
                map?.moveCamera(CameraUpdateFactory2.newLatLngZoom2(target, saved.zoom))
            }
        }
        // Cleared afterwards, so a second restore does nothing.
        viewModel?.setCameraPosition(null)
    }

    // -- Camera position setup --

    fun setStartCameraPosition(selectedEvent: TrafficEvent?) {
        Log.i(TrafficMapController::class.java.simpleName, "setStartCameraPosition() $selectedEvent")
        val prefPos = lastMapPosition
        // Preference order: the selected event at the stored zoom or 15; else the device location
        // when permission is granted and location is on; else the stored position; else the fixed
        // fallback at zoom 7. None of these moves animate.
        if (selectedEvent != null) {
            moveCamera(selectedEvent.position.latitude, selectedEvent.position.longitude, prefPos?.zoom ?: 15f, false)
        } else {
            val fineOrApprox = androidPermissionManager.isFineOrApproximateLocationPermissionGranted(activity)
            if (fineOrApprox && activity.isLocationEnabled()) {
                // No move happens here; locationListener centers the camera when the first fix
                // arrives.
                startLocationUpdates()
            } else if (prefPos != null) {
                moveCamera(prefPos.lat, prefPos.lng, prefPos.zoom, false)
            } else {
                // Default camera position
                moveCamera(47.36667, 8.53333, 7f, false)
            }
        }
    }

    // -- Permission callbacks --

    fun onPermissionRetry() {
        // Acts only while a request made by requestLocation is still pending.
        if (permissionWaitActive) {
            updateLocationLayer()
            permissionWaitActive = false
            startLocationUpdates()
        }
    }

    /**
     * Following starts only when the user asked through requestLocation or setLocationRequested;
     * updates start only when a request was pending.
     */
    override fun onPermissionGranted() {
        updateLocationLayer()
        if (locationRequested) startLocationFollow()
        if (permissionWaitActive) {
            permissionWaitActive = false
            startLocationUpdates()
        }
    }

    /**
     * Refreshing the layer turns the location dot off when neither fine nor approximate permission
     * is held.
     */
    override fun onPermissionDenied() {
        updateLocationLayer()
        permissionWaitActive = false
    }

    // -- Camera idle (MapController.CameraIdleListener) --

    override fun onCameraIdle() {
        map?.cameraPosition?.let {
            // Logs only when the zoom differs from the previous idle, so pans at the same zoom
            // send no event.
            if (lastZoom != it.zoom) {
                lastZoom = it.zoom
                analyticsTracker.logZoomLevelChange(it.zoom)
            }
        }
        map?.let {
            // The rect is published first and then stored; the lastMapPosition setter writes it to
            // preferences as JSON on every idle.
            _visibleRectData.value = MapRectModel(it.projection.visibleRegion, it.cameraPosition, it.cameraPosition.zoom)
            updateLastMapPosition(it.cameraPosition)
        }
        // Captured before the flag is cleared, so the view model learns whether this idle ended a
        // user gesture.
        val movedByUser = isCameraMoving
        if (!suppressNextCameraIdle) {
            isCameraMoving = false
            if (mapState.isMoving) {
                mapState = mapState.copy(isMoving = false)
                _mapStateData.value = mapState
            }
        } else {
            // A suppressed idle only consumes the flag; the moving state is cleared by the next
            // unsuppressed idle.
            suppressNextCameraIdle = false
        }
        // Uses the rect just published, so the view model sees the same region the LiveData holds.
        visibleRect.value?.let { viewModel?.onVisibleMapRectChanged(it, selectedTrafficEvent, movedByUser) }
    }

    // -- Marker selection helpers --

    private fun updateLastMapPosition(cameraPosition: CameraPosition2) {
        lastMapPosition = LastMapPositionMapper.toLastMapPosition(cameraPosition)
    }

    fun observeMarkers(viewLifecycleOwner: LifecycleOwner) {
        // Tied to the view lifecycle, so emissions stop when that owner is destroyed.
        viewModel?.getMapMarkers()?.observe(viewLifecycleOwner, ::onMarkersChanged)
    }

    private fun onMarkersChanged(markers: List<MapItemModel>) {
        // The hover helper gets the list at once, so snipe searches the new markers even before
        // the redraw runs.
        hoveringHelper.items = markers
        redrawJob?.cancel()
        redrawJob = Job()
        redrawJob = redrawMarkers(markers)
    }

    /**
     * Returns null when there is no view model, and then nothing is redrawn.
     */
    private fun redrawMarkers(markers: List<MapItemModel>): Job? = viewModel?.viewModelScope?.launch(Dispatchers.Main) {
        Log.d(TrafficMapController::class.java.simpleName, "Cluster redrawMarkers")
        // Skips the work when the job was cancelled before its body started.
        if (!isActive) return@launch
        // Clearing before setItems and recluster means the new list fully replaces the old
        // clusters.
        clusterManager.clearClusters()
        clusterManager.setItems(markers)
        clusterManager.recluster()
    }

    /**
     * With a cluster at the incident, this publishes a focused model, pans to the cluster's
     * position at the current zoom and, after the animation, draws a standalone selected marker
     * there while hiding the cluster item. Otherwise it pans to the incident and selects the
     * nearest marker.
     */
    fun focusIncident(incidentModel: IncidentModel) {
        // Removes any overlay left by an earlier focus first.
        resetSelectedPair()
        if (::clusterManager.isInitialized) {
            clusterManager.findClusterAt(incidentModel.event.position.latitude, incidentModel.event.position.longitude)?.let { cluster ->
                val mswCLusterItem = cluster.getPosition()
                val item = MswLatLng(
                    incidentModel.event.position.latitude,
                    incidentModel.event.position.longitude
                )
                // The previous selection gets its unselected icon back before it is replaced.
                selectedModel?.let { updateMarkerIcon(it, false) }
                selectedModel = MapItemModel(
                    item,
                    incidentModel.event.name,
                    incidentModel.event.dictionary?.description,
                    incidentModel.event,
                    true,
                    incidentModel.isFavorite,
                    incidentModel.isVideo
                )
                _selectedItemData.postValue(selectedModel)
                moveCamera(
                    mswCLusterItem.latitude,
                    mswCLusterItem.longitude, map?.cameraPosition?.zoom ?: 0f, callback = object : MapController.CancelableCallback {
                        override fun onCancel() {}
                        override fun onFinish() {
                            // Posting to the main looper with no delay runs after onFinish
                            // returns; the cluster is looked up again then, and nothing is drawn
                            // if it is gone.
                            Handler(Looper.getMainLooper()).postDelayed({
                                clusterManager.findClusterAt(incidentModel.event.position.latitude, incidentModel.event.position.longitude)?.let { clusterItem ->
                                    map?.addMarker(GoogleMarkerBuilder().position(mswCLusterItem))?.let {
                                        clusterItem.setVisible(false)
                                        setMarkerIcon(it, incidentModel.event, true)
                                        selectedPair = clusterItem to it
                                    }
                                }
                            }, 0)
                        }
                    }
                )
                // Skips the fallback pan below.
                return
            }
        }
        moveCamera(
            incidentModel.event.position.latitude, incidentModel.event.position.longitude, map?.cameraPosition?.zoom ?: 0f)
        selectMarkerWithPosition(incidentModel.event.position.latitude, incidentModel.event.position.longitude)
    }

    /**
     * Also called on every camera move, so the overlay disappears as soon as the camera moves
     * again.
     */
    private fun resetSelectedPair() {
        selectedPair?.let {
            it.first?.setVisible(true)
            it.second?.clear()
        }
        selectedPair = null
    }

    /**
     * Reuses the last visible rect but re-centers its camera on the point, keeping its zoom, and
     * selects the marker the factory finds nearest that center. Before the first idle there is no
     * rect, and nothing happens.
     */
    private fun selectMarkerWithPosition(lat: Double, lng: Double) {
        viewModel?.viewModelScope?.launch {
            val prevMapRect = visibleRect.value ?: return@launch
            val cameraCenterPos = CameraPosition2(MswLatLng(lat, lng), prevMapRect.zoom, 0f, 0f)
            val mapRect = prevMapRect.copy(cameraPosition = cameraCenterPos)
            updateSelectedMarker(
                trafficMapUtils.findNearestToCenterPositionModel(
                    viewModel?.getMapMarkers()?.value,
                    mapRect,
                )
            )
        }
    }

    // Marker selection
    val selectedTrafficEvent: TrafficEvent?
        get() = selectedModel?.rawModel as? TrafficEvent

    // -- Location layer --

    private fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * Shows the location layer when fine or approximate permission is held and hides it otherwise;
     * nothing happens when the native map is not a GoogleMap.
     */
    private fun updateLocationLayer() {
        (map?.nativeMap as? GoogleMap)?.setMyLocationEnabled(androidPermissionManager.isLocationPermissionGranted(activity) ||
            androidPermissionManager.isApproximateLocationPermissionGranted(activity))
    }

    // -- Cluster manager --

    private fun setupClusterManager(map: MapController) {
        clusterManager = MapClusterManager(activity, map, this, fbrcUtil.clusterConfig)
        clusterManager.setIconGenerator(object : ClusterIconProvider {
            override fun getItemIcon(item: ClusterItem?): ClusterIcon? {
                // Items that are not MapItemModel get no icon; a missing event falls back to
                // category 0.
                val mapItemModel = (item as? MapItemModel) ?: return null
                val model = mapItemModel.rawModel as? TrafficEvent
                return BitmapClusterIcon(trafficMapUtils.getMarkerIcon(model?.category ?: 0, mapItemModel.isFocused))
            }

            override fun getClusterIcon(itemsCount: Int): ClusterIcon? = null
        })
        clusterManager.setupMarkerClicks()
        clusterManager.attachToMap()
        // A tap on an item selects it and animates the camera to it; accept returns true for every
        // item.
        clusterManager.setOnClusterItemClickListener(object : ItemFilter<MapItemModel> {
            override fun accept(item: ClusterItem): Boolean {
                selectMarker(item as MapItemModel)
                return true
            }
        })
    }

    private fun setupMapListeners() {
        updateLocationLayer()
        map?.let {
            it.uiSettings.setCompassEnabled(false)
            it.uiSettings.setMyLocationButtonEnabled(true)
            it.uiSettings.setZoomControlsEnabled(false)
            it.uiSettings.setMyLocationButtonEnabled(false)
            it.uiSettings.setRotateGesturesEnabled(true)
            // Map clicks do nothing unless setPendingAction stored an action.
            it.setOnMapClickListener {
                pendingAction?.invoke()
            }
            it.setOnCameraMoveStartedListener { reason ->
                if (reason == 1) {
                    isCameraMoving = true
                    followLocation = false
                    mapEventsListener?.onUserInteraction()
                    stopLocationUpdates()
                }
            }
            // Local to this setup call but captured by the listener, so the count carries across
            // gestures and resets only after a snipe.
            var cameraMoveCount = 0
            it.setOnCameraMoveListener {
                resetSelectedPair()
                if (isCameraMoving) {
                    cameraMoveCount++
                    if (!mapState.isMoving) {
                        mapState = mapState.copy(isAnimated = true, isMoving = true)
                        _mapStateData.value = mapState
                    }
                    // Snipe the nearest marker every 20 camera moves
                    if (cameraMoveCount > 20) {
                        snipe()
                        cameraMoveCount = 0
                    }
                }
            }
        }
    }

    private fun snipe() {
        // A snipe still running blocks a new one.
        if (snipeJob != null && snipeJob!!.isActive) return
        snipeJob = scope.launch {
            // Looks for an item near the camera target within 32 dp, converted to pixels.
            val item = hoveringHelper.snipe(
                map?.cameraPosition?.target,
                map?.cameraPosition?.zoom,
                dpToPx(32),
            )
            if (item != null) handleItemTapped(item)
            else {
                // With no item found, the selection is cleared and the over-area state ends.
                updateSelectedMarker(null)
                _selectedItemData.postValue(null)
                if (mapState.isOverArea) {
                    mapState = mapState.copy(isAnimated = true, isOverArea = false)
                    _mapStateData.value = mapState
                }
            }
        }
    }

    private fun handleItemTapped(item: MapItemModel?) {
        // Selects only when the cluster manager reports the item's position as not free. forceDraw
        // false skips the camera animation, so the gesture in progress is not interrupted.
        if (item != null && !clusterManager.isPositionFree(item.getPosition())) {
            selectMarker(item, forceDraw = false)
            if (!mapState.isOverArea) {
                mapState = mapState.copy(isAnimated = false, isOverArea = true)
                _mapStateData.value = mapState
            }
        }
    }

    /**
     * The camera animation and the onMarkerSelected callback happen only when the cluster manager
     * finds a drawn marker for the item.
     */
    private fun selectMarker(item: MapItemModel, forceDraw: Boolean = true) {
        updateSelectedMarker(item)
        clusterManager.findMarker(item)?.let { marker ->
            marker.getPosition().let { position ->
                if (forceDraw) {
                    suppressNextCameraIdle = true
                    map?.animateCamera(CameraUpdateFactory2.newLatLng2(position), null)
                }
                onMarkerSelected?.invoke(item)
            }
        }
    }

    // -- Location methods --

    fun requestLocation() {
        // Set before branching so the permission callback later knows to start following.
        locationRequested = true
        if (isLocationEnabled(activity)) {
            if (androidPermissionManager.isFineOrApproximateLocationPermissionGranted(activity)) {
                startLocationFollow()
                updateLocationLayer()
                startLocationUpdates()
            } else {
                // The permission callbacks finish this path: onPermissionGranted starts updates,
                // onPermissionDenied drops the wait.
                permissionWaitActive = true
                androidPermissionManager.requestLocationPermission(
                    activity,
                    StringResources.getInstance().getString2(StringResources2.PermissionRationale),
                    this
                )
            }
        } else {
            // Location services are off, so a dialog offers to open the system location settings.
            dialogUtils.showAlertDialog(
                StringResources.getInstance().getString2(StringResources2.TrafficLocationDialogTitle),
                StringResources.getInstance().getString2(StringResources2.TrafficLocationDialogMessage),
            ) {
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    private fun startLocationFollow() {
        // Following also makes centerOnLocation keep the current zoom and animate.
        followLocation = true
        mapEventsListener?.onFollowStarted()
    }

    private fun startLocationUpdates() {
        gpsComponent.startTrackingLocationUpdates(activity, locationListener)
    }

    private fun stopLocationUpdates() {
        gpsComponent.stopTrackingLocationUpdates(locationListener)
    }

    fun stopLocationTracking() {
        stopLocationUpdates()
    }

    // -- Private helpers --

    private fun updateSelectedMarker(newModel: MapItemModel?) {
        // When isSamePosition matches the current and new models, nothing changes, so repeated
        // snipes on one marker do not repost it. Passing null clears the old selection.
        if (selectedModel.isSamePosition(newModel)) return
        selectedModel?.let {
            updateMarkerIcon(it, false)
            selectedModel = null
        }
        newModel?.let {
            updateMarkerIcon(it, true)
            selectedModel = it
            _selectedItemData.postValue(it)
        }
    }

    private fun updateMarkerIcon(item: MapItemModel, selected: Boolean, allowRetry: Boolean = true) {
        // A marker not yet rendered is retried once after one second with allowRetry false, so
        // there are at most two attempts.
        clusterManager.findMarker(item)?.let { m ->
            setMarkerIcon(m, item.rawModel as? TrafficEvent, selected)
        } ?: run {
            if (allowRetry) {
                // The marker may not be rendered yet, so try once more after a delay
                viewModel?.viewModelScope?.launch(Dispatchers.Main) {
                    delay(1000)
                    updateMarkerIcon(item, selected, false)
                }
            }
        }
    }

    private fun setMarkerIcon(marker: MarkerBuilder, trafficEvent: TrafficEvent?, selected: Boolean) {
        // Events without a model use category 0 for the icon.
        marker.setIcon(BitmapClusterIcon(trafficMapUtils.getMarkerIcon(trafficEvent?.category ?: 0, selected)))
    }

    // -- Location callbacks --

    private fun centerOnLocation(location: Location) {
        // While following: the live camera zoom, else the stored zoom, else 15. Otherwise always
        // 15. It animates only when requested or following.
        val zoom = if (followLocation) map?.cameraPosition?.zoom ?: lastMapPosition?.zoom ?: 15f else 15f
        moveCamera(location.latitude, location.longitude, zoom, locationRequested || followLocation, object : MapController.CancelableCallback {
            // Both outcomes clear locationRequested, so later fixes jump without animation unless
            // following.
            override fun onCancel() { locationRequested = false }
            override fun onFinish() { locationRequested = false }
        })
    }

    private val locationListener: (Location?) -> Unit = { location ->
        if (location != null) {
            // Without following, updates stop after the first fix, so centering happens once.
            if (!followLocation) stopLocationUpdates()
            centerOnLocation(location)
        }
    }
}

/*
 * A map view that draws point-of-interest icons, geofence areas with titles, a tap callout and the
 * user's location on a Mapbox map. Each constructor calls init, which requests the map
 * asynchronously. When the style loads, onMapReady builds the layers, registers camera and click
 * listeners, then calls mapShown. onResume and onPause call mapShown and mapHidden, which start or
 * stop location updates, reload geofences and POIs, and cancel background POI loads. The methods
 * share the nullable mapboxMap and style, the per-type POI sources and tasks, the drawn-geofence
 * table and the flags initialLocationSet, updatesStarted and mapTouched.
 */
package com.pellefen.pellefen_tcs_module_android.module_activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.location.Location
import android.os.AsyncTask
import android.os.Looper
import android.util.AttributeSet
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.TravelSafetyModule
import app.parse.ParseController
import pellefen.core.PellefenController
import geo.GeoPoint
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsManager
import poi.PoiType
import app.core.CommonUtils
import app.core.Logger2
import app.tracking2.TrackingAction
import view.CalloutView

@SuppressLint("LogNotSymmetrical")
class PellefenMapView : MapView, OnMapReadyCallback {

    private val logTag = PellefenMapView::class.java.simpleName

    /**
     * Null until onMapReady, so most methods either guard on it or do nothing through safe calls.
     */
    private var mapboxMap: MapboxMap? = null
    private var locationComponent: LocationComponent? = null
    private var locationEngine: LocationEngine? = null
    /**
     * One callback instance is used for getLastLocation, requestLocationUpdates and both
     * removeLocationUpdates calls, so removal unregisters the same object that was requested.
     */
    private val locationCallback = LocationListeningCallback(this)
    /**
     * Once true, setInitialCameraPosition ignores later fixes, so the camera is centred on the
     * user at most once per view.
     */
    private var initialLocationSet = false
    /**
     * Set by the default click listener; after it is set, startLocationsUpdateIfNeeded no longer
     * switches the camera to TRACKING, so the camera stops following the user.
     */
    private var mapTouched = false
    /**
     * Set only in onStyleLoaded; every layer and source operation depends on it.
     */
    private var style: Style? = null

    /**
     * The id "callout" is shared by this source, the callout layer and the callout image added in
     * showCallout.
     */
    private val calloutSource = GeoJsonSource("callout")

    /**
     * Each source id is the PoiType name, which is also that type's layer id and icon image name.
     */
    private var poiSources = HashMap<PoiType, GeoJsonSource>()
    /**
     * Holds the latest load task per type so the next load or mapHidden can cancel it.
     */
    private var loadPoiTasks = HashMap<PoiType, LoadPoisTask>()

    /**
     * Read in onPostExecute so that results arriving after onDestroy are not applied to the
     * sources.
     */
    private var isDestroying = false
    /**
     * Kept so a listener set before the map is ready can be registered in onStyleLoaded.
     */
    private var onClickListener: MapboxMap.OnMapClickListener?=null
    private var scrollDisabled = false

    /**
     * Keyed by geofence objectId; holds the layers and sources that the next refreshGeofences must
     * remove.
     */
    private var visibleGeofences = HashMap<String, GeofenceStruct>()

    /**
     * Prevents starting or stopping location updates twice in a row.
     */
    private var updatesStarted = false


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Setup continues in onMapReady once the map is available.
     */
    fun init() {
        getMapAsync(this)
        Logger2.logDebugWithFlag(logTag, true, hashCode().toString() + " inited")

    }

    /**
     * All fields are nullable; refreshGeofenceTitles skips any entry missing diameter, latitude or
     * symbolLayer. The diameter is in meters and the latitude is used to convert meters to screen
     * pixels.
     */
    private class GeofenceStruct {
        var source: Source? = null
        var geofenceCenterSource: Source? = null
        var fillLayer: FillLayer? = null
        var symbolLayer: SymbolLayer? = null
        var diameter: Float? = null
        var latitude: Double? = null
    }



    override fun onMapReady(mapboxMap_: MapboxMap) {
        mapboxMap = mapboxMap_
        // The camera is placed on fixed bounds with zero padding before the style loads, so there
        // is a view before any location fix arrives.
        mapboxMap_?.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.from(47.8602840022, 10.6173037863, 45.7863361335, 5.8353730448), 0))
        mapboxMap?.setStyle("mapbox://styles/mapbox/streets-v11", object: Style.OnStyleLoaded{
            override fun onStyleLoaded(st: Style) {
                style = st
                // Must run before the camera idle listener is added, because addStaticPois writes
                // into the sources created here.
                initPoiLayers()

                locationComponent = mapboxMap!!.locationComponent
                locationEngine = LocationEngineProvider.getBestLocationEngine(context)

                mapboxMap?.addOnCameraIdleListener {
                    // Every camera stop reloads all POI types for the newly visible region;
                    // addStaticPois cancels the previous task first.
                    for (type in POI_TYPES) addStaticPois(type)
                }
                mapboxMap?.addOnCameraMoveListener {
                    // Zooming changes a geofence's size on screen, so title visibility is
                    // recomputed during each move.
                    refreshGeofenceTitles()
                }
                // Applies settings that callers made before the map was ready.
                if (scrollDisabled) setScrollDisabled()
                if (onClickListener != null) setOnClickListener(onClickListener!!)
                else setOnClickListener(defaultOnClickListener)
                // Starts location updates and the first geofence and POI load now that style and
                // sources exist.
                mapShown()
            }
        })
    }

    /**
     * A denial does nothing; the map keeps its current camera and no location layer is shown.
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            startLocationsUpdateIfNeeded()
        }
    }

    fun onExplanationNeeded(permissionsToExplain: List<String>?) {
        TODO("not implemented")
    }

    private fun initPoiLayers() {
        for (type in POI_TYPES) {
            // The when has no else branch, so each new PoiType value needs a drawable here.
            val drawable = when (type) {
                PoiType.HEALTHCARE -> R.drawable.poi_hospital_map
                PoiType.POLICE -> R.drawable.poi_police_map
                PoiType.AIRPORT -> R.drawable.poi_airport_map
                PoiType.EMBASSY -> R.drawable.poi_embassy_map
            }

            // The image is registered under the type name so that the iconImage of that type's
            // layer resolves to it.
            style?.addImage(
                type.name, BitmapFactory.decodeResource(
                    resources, drawable
                )
            )
        }

        style?.addSource(calloutSource)

        for (type in POI_TYPES) {
            poiSources[type] = GeoJsonSource(type.name)
            style?.addSource(poiSources[type]!!)

            style?.addLayer(SymbolLayer(type.name, type.name)
                .withProperties(PropertyFactory.iconImage(type!!.name))
                .withProperties(PropertyFactory.iconAllowOverlap(true)))
        }

        // The callout layer is added last so it sits above the POI layers, and the geofence layers
        // are later inserted below it; its image exists only after showCallout adds it.
        style?.addLayer(SymbolLayer("callout", "callout")
            .withProperties(
                PropertyFactory.iconImage("callout"),
                PropertyFactory.iconAnchor("bottom"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconOffset(arrayOf(0f, -20f))))
    }

    /**
     * Does nothing until ParseController is initialized; the previous task is cancelled before the
     * enabled check so a disabled type cannot receive late results after its source is emptied.
     */
    private fun addStaticPois(type: PoiType) {
        if (!ParseController.getInstance().initialized) return
        loadPoiTasks[type]?.cancel(true)

        if (!TravelSafetyModule.getInstance().isStaticPoiTypeEnabled(type)) {
            poiSources[type]?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
            return
        }

        if (mapboxMap != null) {
            val sw = mapboxMap!!.projection.visibleRegion.latLngBounds.southWest
            val ne = mapboxMap!!.projection.visibleRegion.latLngBounds.northEast
            val loadPoisTask = LoadPoisTask(type, sw, ne)
            // The task reads sw and ne from its constructor; the values passed to execute are not
            // used.
            loadPoisTask.execute(sw, ne)
            loadPoiTasks[type] = loadPoisTask
        }
    }

    /**
     * Example: with a view 1080 px wide and a 2000 m diameter, at 2 m/px the geofence spans 1000
     * px, more than 540, so the title is visible; at 5 m/px it spans 400 px and is hidden.
     */
    private fun refreshGeofenceTitles() {
        if (!TravelSafetyModule.getInstance().isGeofenceVisible() || !ParseController.getInstance().initialized) return
        for (geofence in visibleGeofences.values) {
            geofence.diameter ?: continue
            geofence.latitude ?: continue
            geofence.symbolLayer ?: continue
            // the title is shown only while the geofence is wider on screen than half the view
            val isBigger = 0.5 * width < geofence.diameter!!.toDouble() / mapboxMap!!.projection.getMetersPerPixelAtLatitude(geofence.latitude!!)
            geofence.symbolLayer!!.setProperties(PropertyFactory.visibility(if (isBigger) "visible" else "none"))
        }
    }

    /**
     * Removes every geofence drawn last time, then reloads from ParseController; layers are
     * removed before their sources because a source cannot be removed while a layer still uses it.
     */
    private fun refreshGeofences() {
        if (!ParseController.getInstance().initialized) return
        for (geofence in visibleGeofences.values) {
            if (style != null) style!!.removeLayer(geofence.fillLayer!!)
            if (style != null) style!!.removeLayer(geofence.symbolLayer!!)
            if (style != null) style!!.removeSource(geofence.source!!)
            if (style != null) style!!.removeSource(geofence.geofenceCenterSource!!)
        }

        visibleGeofences.clear()

        // Checked after clearing, so turning geofence display off removes the drawn areas.
        if (!TravelSafetyModule.getInstance().isGeofenceVisible()) return
        if (mapboxMap == null || style == null) return
        // Results arrive in a callback; on error or null results the map is left without
        // geofences.
        ParseController.getInstance().findLocalGeofenceAreas { objects, e ->
            if (e == null && objects != null) {
                val currentLanguage = context.getString(R.string.currentLanguage)
                for (geofence in objects) {
                    val geometry = geofence.geometry
                    if (geometry == null || geofence.objectId == null || geofence.objectId.isEmpty()) continue

                    val points = ArrayList<Point>()
                    // Each entry is a [longitude, latitude] pair; a malformed pair is logged and
                    // skipped, and the polygon is built from the remaining points.
                    for (i in 0 until geometry.length()) {
                        try {
                            points.add(Point.fromLngLat(geometry.getJSONArray(i).getDouble(0), geometry.getJSONArray(i).getDouble(1)))
                        }
                        catch (e: Exception) {
                            Logger2.logErrorWithFlag(logTag, true, "Error showing geofence " + geofence.objectId)
                        }
                    }
                    // Only an outer ring is built; Polygon.fromLngLats takes a list of rings.
                    val pointList = listOf(points)
                    val geofenceSource = GeoJsonSource(geofence.objectId, Polygon.fromLngLats(pointList))

                    val center = Feature.fromGeometry(Point.fromLngLat(geofence.center.longitude, geofence.center.latitude))
                    // The "c" prefix keeps the centre source id apart from the polygon source,
                    // whose id is the bare objectId.
                    val geofenceCenterSource = GeoJsonSource("c" + geofence.objectId, FeatureCollection.fromFeature(center))

                    val geofenceLayer = FillLayer("fl-" + geofence.objectId, geofence.objectId)
                        .withProperties(
                            PropertyFactory.fillColor("#3bb2d0"),
                            PropertyFactory.fillOpacity(0.5F))

                    val titleLayer = SymbolLayer(geofence.objectId, "c" + geofence.objectId)
                        .withProperties(PropertyFactory.textField(geofence.getLocalizedDescription(CommonUtils.getIso3Language(currentLanguage))))

                    // Leftover layers or sources with the same ids are removed first, since adding
                    // an id that already exists would fail, for example when two results share an
                    // objectId.
                    if (style!!.getLayer(geofenceLayer.id) != null) style!!.removeLayer(geofenceLayer.id)
                    if (style!!.getLayer(titleLayer.id) != null) style!!.removeLayer(titleLayer.id)
                    if (style!!.getSource(geofenceSource.id) != null) style!!.removeSource(geofenceSource.id)
                    if (style!!.getSource(geofenceCenterSource.id) != null) style!!.removeSource(geofenceCenterSource.id)

                    style!!.addSource(geofenceSource)
                    style!!.addSource(geofenceCenterSource)

                    // Inserted below the callout layer so a tapped POI's callout stays on top of
                    // geofence fills and titles.
                    style!!.addLayerBelow(geofenceLayer, "callout")
                    style!!.addLayerBelow(titleLayer, "callout")

                    val geofenceStruct = GeofenceStruct()
                    geofenceStruct.fillLayer = geofenceLayer
                    geofenceStruct.symbolLayer = titleLayer
                    geofenceStruct.source = geofenceSource
                    geofenceStruct.geofenceCenterSource = geofenceCenterSource
                    geofenceStruct.diameter = 2 * geofence.radiusMeters as Float
                    geofenceStruct.latitude = geofence.center.latitude

                    // A later result with the same objectId replaces the earlier entry.
                    visibleGeofences[geofence.objectId] = geofenceStruct
                }
                // Applies title visibility for the current zoom without waiting for a camera move.
                refreshGeofenceTitles()
            }
        }
    }

    /**
     * An inner class, so it can reach poiSources and isDestroying of the view that started it.
     */
    inner class LoadPoisTask
        (val type: PoiType, val sw: LatLng, val ne: LatLng) :
        AsyncTask<LatLng, Void, FeatureCollection>() {
        // Runs on a background thread; POIs with no location map to null and are dropped, and the
        // "title" property is the trimmed description or an empty string, which showCallout later
        // reads.
        override fun doInBackground(vararg latLngs: LatLng): FeatureCollection {
            val featureList = ParseController
                .getInstance()
                .findStaticPoisInBox(
                    GeoPoint(sw.latitude, sw.longitude),
                    GeoPoint(ne.latitude, ne.longitude),
                    type
                )
                .map {
                    var feature: Feature? = null
                    if (it.location != null) {
                        feature =
                            Feature.fromGeometry(Point.fromLngLat(it.location.longitude, it.location.latitude))
                        feature.addStringProperty(
                            "title", it.description?.let { description -> description.trim() } ?: ""
                        )
                    }
                    return@map feature
                }
            return FeatureCollection.fromFeatures(featureList.filterNotNull())
        }

        // Runs on the main thread; AsyncTask skips this for cancelled tasks, so a cancelled load
        // never overwrites newer results.
        override fun onPostExecute(featureCollection: FeatureCollection) {
            super.onPostExecute(featureCollection)
            if (isDestroying) return

            poiSources[type]?.setGeoJson(featureCollection)
        }
    }

    // receives a single location fix, moves the camera there and then stops listening
    private class LocationListeningCallback(
        private val mapView: PellefenMapView
    ) : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            val location = result.lastLocation

            // A fix with no location is ignored and the callback stays registered for the next
            // one.
            if (location == null) return
            mapView.setInitialCameraPosition(location)
            // Unregisters itself after the first usable fix, so this callback passes exactly one
            // location to the SDK.
            mapView.locationEngine?.removeLocationUpdates(this)
            PellefenController.getSdk().onLocationUpdate(location)
        }

        /**
         * Failures are ignored; a pending update request stays active.
         */
        override fun onFailure(exception: Exception) {

        }
    }

    /**
     * Sets the camera directly at a fixed zoom of 12 without animation, and only for the first
     * location received.
     */
    private fun setInitialCameraPosition(location: Location) {
        if (initialLocationSet) {
            return
        }

        Logger2.logDebug(logTag, "Initial location in setCameraPositions")

        val position = CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))
            .zoom(12.0)
            .build()

        mapboxMap?.cameraPosition = position
        initialLocationSet = true
    }

    /**
     * Turns off camera tracking when location permission is granted, clears any open callout, then
     * queries the rendered POI layers (whose ids are the type names) at the tap and shows the
     * first hit. Returning false leaves the click unconsumed so other click listeners still
     * receive it.
     */
    private val defaultOnClickListener = MapboxMap.OnMapClickListener {
        if (PermissionsManager.areLocationPermissionsGranted(context!!))
            locationComponent?.cameraMode = CameraMode.NONE

        mapTouched = true
        calloutSource.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
        style?.removeImage("callout")

        val point = mapboxMap?.projection?.toScreenLocation(it)
        val features = mapboxMap?.queryRenderedFeatures(point!!, *(POI_TYPES.map { type -> type.name }.toTypedArray()))

        if (features != null && features!!.isNotEmpty())
            showCallout(features!![0]!!)

        false
    }

    /**
     * Created once with the view and reused; showCallout renders it to a new bitmap on each tap.
     */
    private val callout = CalloutView(context)
    /**
     * The image is added under "callout", which the callout layer's iconImage refers to, and the
     * source is set to the tapped feature so the callout is drawn at its point.
     */
    private fun showCallout(feature: Feature) {
        callout.setText(feature.getStringProperty("title"))
        val bitmap = CommonUtils.viewToBitmap(callout)
        style?.addImage("callout", bitmap)
        calloutSource.setGeoJson(FeatureCollection.fromFeature(feature))
    }

    @SuppressLint("MissingPermission")
    private fun startLocationsUpdateIfNeeded() {
        if (!updatesStarted &&
            PermissionsManager.areLocationPermissionsGranted(context) &&
            mapboxMap != null) {
            locationComponent?.activateLocationComponent(context!!, style!!)
            if (!mapTouched)
                locationComponent?.cameraMode = CameraMode.TRACKING
            locationComponent?.renderMode = RenderMode.COMPASS
            locationEngine?.getLastLocation(locationCallback)
            if (!initialLocationSet) {
                val lastKnownLocation = locationComponent?.lastKnownLocation
                if (lastKnownLocation != null) {
                    setInitialCameraPosition(lastKnownLocation)
                } else {
                    val request = LocationEngineRequest.Builder(1000).setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY).build()
                    locationEngine?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                }
            }
            locationComponent?.isLocationComponentEnabled = true
            updatesStarted = true
        }
        // Outside the guard, so passive tracking is requested on every call once the camera has
        // been centred.
        if (initialLocationSet)
            PellefenController.getSdk().start(TrackingAction.PASSIVE_TRACKING)
    }

    /**
     * Mirrors startLocationsUpdateIfNeeded and only stops what it started.
     */
    private fun stopLocationsUpdateIfNeeded() {
        if (updatesStarted &&
            PermissionsManager.areLocationPermissionsGranted(context) &&
            mapboxMap != null) {
            locationComponent?.isLocationComponentEnabled = false
            locationEngine?.removeLocationUpdates(locationCallback)
            updatesStarted = false
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        Logger2.logInfoWithFlag("Pellefen MapView", true,  "onStop")
        super.onStop()
    }

    /**
     * If the map is not ready yet, only the stored listener remains, and onStyleLoaded registers
     * it later.
     */
    fun setOnClickListener(listener: MapboxMap.OnMapClickListener) {
        this.onClickListener = listener
        mapboxMap?.addOnMapClickListener(listener)
    }

    override fun onDestroy() {
        Logger2.logInfoWithFlag("Pellefen MapView", true, "onDestroy")
        // Set before super.onDestroy so POI tasks finishing afterwards skip their updates.
        isDestroying = true
        super.onDestroy()
    }

    /**
     * Disables every gesture, not only scrolling; the flag reapplies it when the map becomes
     * ready.
     */
    fun setScrollDisabled() {
        scrollDisabled = true
        mapboxMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    /**
     * Called from onStyleLoaded and onResume; before the map is ready, the location start and both
     * loads return without effect.
     */
    fun mapShown() {
        startLocationsUpdateIfNeeded()
        refreshMap()
    }
    /**
     * Cancels in-flight POI loads and stops location updates while the view is not visible.
     */
    fun mapHidden() {
        for (t in POI_TYPES) {
            loadPoiTasks[t]?.cancel(true)
        }
        stopLocationsUpdateIfNeeded()
    }

    fun refreshMap() {
        refreshGeofences()
        for (type in POI_TYPES) addStaticPois(type)
    }

    override fun onResume() {
        super.onResume()
        mapShown()
    }

    override fun onPause() {
        super.onPause()
        mapHidden()
    }


    companion object {

        private const val SAVED_STATE_CAMERA = "saved_state_camera"
        private const val SAVED_STATE_RENDER = "saved_state_render"
        private val TAG = PellefenMapView::class.java.simpleName

        /**
         * Sets the order in which POI layers are added, so later types are drawn above earlier
         * ones.
         */
        private val POI_TYPES = arrayOf(
            PoiType.HEALTHCARE,
            PoiType.POLICE,
            PoiType.AIRPORT,
            PoiType.EMBASSY
        )
    }

}

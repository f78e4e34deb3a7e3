/*
 * Shows a static map image centred on the device's latest location and paints overlays onto it:
 * markers for each enabled static point-of-interest type, the user's position, and, if enabled,
 * geofence polygons with labels. Each location fix starts a new map snapshot. When the snapshot is
 * ready, one background task per enabled POI type draws markers into its bitmap, and a shared
 * counter detects when the last task has finished. Only then are the location marker and geofences
 * drawn and the bitmap handed to the image view, so later updates replace the image only once it
 * is fully decorated. Callers use viewShown and viewHidden to start and stop repeated location
 * updates.
 */
package com.pellefen.pellefen_tcs_module_android.module_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.location.Location
import android.os.AsyncTask
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener

import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.TravelSafetyModule

import android.widget.ImageView


import poi.PoiType

import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult

import app.core.CommonUtils
import app.core.Logger2
import app.parse.ParseController
import app.tracking.TrackingState
import app.tracking2.TrackingAction

import pellefen.core.PellefenController

import geo.GeoPoint

import java.util.concurrent.atomic.AtomicInteger

class TravelSafetyModuleExpandedView : CoordinatorLayout, MapSnapshotter.SnapshotReadyCallback,
    TCSPermissionRequestListener {

    companion object {
        private val TAG = TravelSafetyModuleExpandedView::class.java.simpleName
    }

    private var activityContext: Context? = null
    private var mapSnapshotter: MapSnapshotter? = null

    private val tcsAndroidPermissionManager = TCSSDK.getInstance().tcsAndroidPermissionManager
    private val logTag = this::class.java.simpleName
    /**
     * Prevents decorating one snapshot twice. It is cleared when a new snapshot arrives and set as
     * soon as decoration starts.
     */
    private var decorated = false
    /**
     * Lets the very first snapshot appear at once, undecorated, so the view has an image while
     * POIs load. Later snapshots are shown only after decoration.
     */
    private var initialSnapshotSet = false
    /**
     * Position drawn as the user marker. It is written after each successful fix and read when a
     * snapshot is decorated.
     */
    private var lastLocation: Location? = null
    /**
     * Each POI type is paired with the drawable used as its marker. One load task is started for
     * each pair whose type is enabled.
     */
    private val poiTypes = arrayOf(
        Pair(PoiType.HEALTHCARE, R.drawable.poi_hospital_map),
        Pair(PoiType.POLICE, R.drawable.poi_police_map),
        Pair(PoiType.AIRPORT, R.drawable.poi_airport_map),
        Pair(PoiType.EMBASSY, R.drawable.poi_embassy_map)
    )
    /**
     * Number of POI load tasks still outstanding for currentSnapshot. addStaticPois resets it and
     * counts it up, and poisAdded counts it down.
     */
    private val workCounter = AtomicInteger(0)
    /**
     * The snapshot being decorated. Completions of tasks started for any other snapshot are
     * ignored.
     */
    private var currentSnapshot: MapSnapshot? = null
    private var locationEngine: LocationEngine
    private val locationCallback = LocationListeningCallback()
    private var listener: OnClickListener? = null
    /**
     * These getters look the view up on every access, so they only work after init has inflated
     * the layout.
     */
    private val pellefenMap get() = findViewById<ImageView>(R.id.pellefenMap)
    private val trackingContainer get() = findViewById<View>(R.id.trackingContainer)


    constructor(context: Context) : super(context) {
        // Assigned before init, because init may already ask this engine for the last location.
        locationEngine = LocationEngineProvider.getBestLocationEngine(context)
        init(context)
    }

    constructor(context: Context, listener: OnClickListener?) : super(context) {
        locationEngine = LocationEngineProvider.getBestLocationEngine(context)
        init(context)
        // Set after init, which still works because the click handler reads this field at click
        // time.
        this.listener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        locationEngine = LocationEngineProvider.getBestLocationEngine(context)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        locationEngine = LocationEngineProvider.getBestLocationEngine(context)
        init(context)
    }

    /**
     * Draws geofence polygons that have a vertex in the visible area, then shows the snapshot.
     * When geofences are hidden it shows the snapshot directly. Both paths end in snapshotIsReady,
     * which is what makes a decorated snapshot visible.
     */
    private fun addGeofences(snapshot: MapSnapshot) {
        Logger2.logDebug(logTag, "addGeofences")
        if (TravelSafetyModule.getInstance().isGeofenceVisible()) {
            // Screen y grows downward, so pixel (0, height) is the bottom-left corner and (width,
            // 0) the top-right. These give the south-west and north-east bounds.
            val sw = snapshot.latLngForPixel(PointF(0f, pellefenMap.height.toFloat()))
            val ne = snapshot.latLngForPixel(PointF(pellefenMap.width.toFloat(), 0f))
            // The snapshot is shown inside this callback even when the query fails or returns
            // nothing.
            ParseController.getInstance().findLocalGeofenceAreas { objects, e ->
                if (e == null && objects != null) {
                    val canvas = Canvas(snapshot.bitmap)
                    val polygonFillPaint =
                        Paint().apply {
                            color = 0x3BB2D0
                            style = Paint.Style.FILL
                            alpha = 128
                        }
                    val labelPaint =
                        Paint().apply {
                            color = Color.DKGRAY
                            textAlign = Paint.Align.CENTER
                            textSize = 18 * resources.displayMetrics.scaledDensity
                        }
                    val activeLocale = CommonUtils.getIso3Language(context.getString(R.string.currentLanguage))
                    objects.forEach { geofence ->
                        val geometry = geofence.geometry
                        val objectId = geofence.objectId
                        // Geofences without geometry, or with a null or empty id, are skipped.
                        if (geometry != null && objectId != null && objectId.isNotEmpty()) {
                            // The polygon is drawn once, as soon as one of its points lies inside the visible area
                            for (i in 0 until geometry.length()) {
                                // Each vertex is read as a [longitude, latitude] pair and tested
                                // strictly against the bounding box. A polygon that crosses the
                                // view without any vertex inside it is not drawn.
                                if (geometry.getJSONArray(i).getDouble(0) > sw.longitude
                                    && geometry.getJSONArray(i)
                                        .getDouble(0) < ne.longitude
                                    && geometry.getJSONArray(i)
                                        .getDouble(1) < ne.latitude
                                    && geometry.getJSONArray(i).getDouble(1) > sw.latitude
                                ) {
                                    val path = Path()
                                    val firstPoint = snapshot.pixelForLatLng(
                                        LatLng(
                                            geometry.getJSONArray(0).getDouble(1),
                                            geometry.getJSONArray(0).getDouble(0)
                                        )
                                    )
                                    path.moveTo(firstPoint.x, firstPoint.y)
                                    // Tracks the largest x among all vertices, which is used below
                                    // to decide whether the label is drawn.
                                    var firstPointToTheRightX = firstPoint.x
                                    for (j in 1 until geometry.length()) {
                                        val latLng = snapshot.pixelForLatLng(
                                            LatLng(
                                                geometry.getJSONArray(j).getDouble(1),
                                                geometry.getJSONArray(j).getDouble(0)
                                            )
                                        )
                                        path.lineTo(latLng.x, latLng.y)
                                        if (firstPointToTheRightX < latLng.x) {
                                            firstPointToTheRightX = latLng.x
                                        }
                                    }
                                    // Filling with FILL style closes the path implicitly from the
                                    // last vertex back to the first.
                                    canvas.drawPath(path, polygonFillPaint)
                                    val description = geofence.getLocalizedDescription(activeLocale)
                                    if (description != null) {
                                        val centerOfPolygon = snapshot.pixelForLatLng(
                                            LatLng(
                                                geofence.center.latitude,
                                                geofence.center.longitude
                                            )
                                        )
                                        // The label is drawn only if the polygon reaches more than
                                        // a quarter of the view width to the right of its centre.
                                        // Example: a width of 800 gives a threshold of 200 px. A
                                        // rightmost vertex at x 650 and a centre at x 400 differ
                                        // by 250, so the label is drawn.
                                        if (firstPointToTheRightX - centerOfPolygon.x > pellefenMap.width / 4)
                                            canvas.drawText(
                                                description,
                                                centerOfPolygon.x,
                                                centerOfPolygon.y,
                                                labelPaint
                                            )
                                    }
                                    // Stops scanning vertices once the polygon is drawn, so each
                                    // geofence is drawn at most once.
                                    break
                                }
                            }
                        }
                    }
                }
                snapshotIsReady(snapshot)
            }
        } else {
            snapshotIsReady(snapshot)
        }
    }

    /**
     * Starts one background load per enabled POI type. Example: with police and airport enabled,
     * the counter goes from 0 to 2 and two tasks run. With no type enabled, poisAdded is called
     * directly, so decoration still happens.
     */
    private fun addStaticPois(snapshot: MapSnapshot) {
        Logger2.logDebug(logTag, "addStaticPois")
        var poisAreEnabled = false
        currentSnapshot = snapshot
        // Reset before counting so leftover counts from an earlier snapshot cannot delay this one.
        workCounter.set(0)
        poiTypes.forEach {
            if (TravelSafetyModule.getInstance().isStaticPoiTypeEnabled(it.first)) {
                poisAreEnabled = true
                workCounter.incrementAndGet()
                LoadPoisTask(snapshot, it.first, BitmapFactory.decodeResource(resources, it.second))
                    .execute()
            }
        }
        if (!poisAreEnabled) {
            poisAdded(snapshot)
        }
    }

    /**
     * Draws the user position as a gray radial shadow, then a white circle, then a blue arrow, so
     * each later layer sits on top. Nothing is drawn before the first fix.
     */
    private fun addUserLocationMarker(snapshot: MapSnapshot) {
        Logger2.logDebug(logTag, "addUserLocationMarker")
        lastLocation?.let { lastLocation ->
            val bitmap = snapshot.bitmap
            val canvas = Canvas(bitmap)
            val position = snapshot.pixelForLatLng(
                LatLng(
                    lastLocation.latitude,
                    lastLocation.longitude
                )
            )

            // shadow
            var drawable = ContextCompat.getDrawable(
                context,
                com.mapbox.mapboxsdk.R.drawable.mapbox_mylocation_bg_shape
            )
            if (drawable != null) {
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                // Example: a 40 px wide background at density 2 gives a radius of 20 + 10 = 30 px
                // around the position.
                val shadowRadius = 5 * resources.displayMetrics.density
                val shapePaint = Paint().apply {
                    shader = RadialGradient(
                        position.x,
                        position.y,
                        width / 2 + shadowRadius,
                        Color.GRAY,
                        Color.TRANSPARENT,
                        Shader.TileMode.MIRROR
                    )
                }
                canvas.drawCircle(position.x, position.y, width / 2 + shadowRadius, shapePaint)

                // outer circle
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                // Bounds are centred on the position using the drawable's intrinsic size.
                drawable.setBounds(
                    position.x.toInt() - width / 2, position.y.toInt() - height / 2,
                    position.x.toInt() + width / 2, position.y.toInt() + height / 2
                )
                drawable.draw(canvas)
            }

            // arrow
            drawable = ContextCompat.getDrawable(
                context,
                com.mapbox.mapboxsdk.R.drawable.mapbox_mylocation_icon_default
            )
            if (drawable != null) {
                // The arrow is drawn 7 dp narrower and shorter than its intrinsic size, centred on
                // the same position.
                val shadowRadius = 7 * resources.displayMetrics.density
                val width = drawable.intrinsicWidth - shadowRadius
                val height = drawable.intrinsicHeight - shadowRadius
                drawable.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.mapbox_location_layer_blue
                    ), PorterDuff.Mode.SRC_IN
                )
                drawable?.setBounds(
                    (position.x - width / 2).toInt(), (position.y - height / 2).toInt(),
                    (position.x + width / 2).toInt(), (position.y + height / 2).toInt()
                )
                drawable?.draw(canvas)
            }
        }
    }

    /**
     * Called once per finished POI task, or once directly when no type is enabled. When the count
     * drops to zero or below, the user marker and geofences are drawn, and decorated stops a
     * second trigger for the same snapshot.
     */
    private fun poisAdded(snapshot: MapSnapshot) {
        // The identity check drops results from tasks started for an older snapshot.
        if (snapshot !== currentSnapshot) return
        if (workCounter.decrementAndGet() <= 0) {
            Logger2.logDebug(logTag, "workCounter = ${workCounter.get()}")
            if (!decorated) {
                decorated = true
                addUserLocationMarker(snapshot)
                addGeofences(snapshot)
            }
        }
    }

    /**
     * Requests a new snapshot centred on the location at zoom 12, and the result arrives in
     * onSnapshotReady. It is skipped while the image view has no width yet, for example before
     * layout.
     */
    private fun recreateSnapshot(location: Location) {
        if (pellefenMap.width > 0) {
            // Size is given in dp, and the pixel ratio restores full resolution. Example: a 1080
            // px wide view at density 3 requests 360 dp and yields a 1080 px bitmap.
            mapSnapshotter = MapSnapshotter(
                Mapbox.getApplicationContext(),
                MapSnapshotter.Options(
                    (pellefenMap.width / context.resources.displayMetrics.density).toInt(),
                    (pellefenMap.height / context.resources.displayMetrics.density).toInt()
                )
                    .withPixelRatio(context.resources.displayMetrics.density)
                    .withStyle("mapbox://styles/mapbox/streets-v11")
                    .withCameraPosition(
                        CameraPosition.Builder()
                            .target(LatLng(location.latitude, location.longitude))
                            .zoom(12.0)
                            .build()
                    )
            )
            mapSnapshotter?.start(this)
        }
    }

    private fun startLocationUpdates() {
        // Without permission no updates are requested, and onPermissionGranted calls this again
        // later.
        if (tcsAndroidPermissionManager.isLocationPermissionGranted(context)) {
            // Asks for fixes at a 5 s interval with a 50 m minimum displacement.
            val request = LocationEngineRequest.Builder(5000L)
                .setFastestInterval(5000L)
                .setDisplacement(50f)
                .setPriority(0)
                .build()
            // Callbacks run on the main looper, so recreateSnapshot and the view lookups happen on
            // the UI thread.
            locationEngine.requestLocationUpdates(
                request,
                locationCallback,
                Looper.getMainLooper()
            )
            Logger2.logDebugWithFlag(
                logTag,
                true,
                "Started location updates for the snapshot view"
            )
        }
    }

    private fun stopLocationUpdates() {
        locationEngine.removeLocationUpdates(locationCallback)
        Logger2.logDebugWithFlag(
            logTag,
            true,
            "Stopped location updates for the snapshot view"
        )
    }

    /**
     * Inflates the layout into this view and shows the tracking container only while active
     * tracking is started. If permission is already granted, it asks once for the last known
     * location so a snapshot can be made before updates begin. It then registers for later
     * permission changes.
     */
    fun init(context: Context) {
        View.inflate(context, R.layout.module_view_expanded_layout, this)
        if (PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING) == TrackingState.STARTED) {
            trackingContainer.visibility = VISIBLE
        } else {
            trackingContainer.visibility = View.GONE
        }
        pellefenMap.setOnClickListener {
            listener?.onClick(pellefenMap)
        }
        if (tcsAndroidPermissionManager.isLocationPermissionGranted(context))
            locationEngine.getLastLocation(locationCallback)

        tcsAndroidPermissionManager.addLocationPermissionListener(this)
    }

    /**
     * Starts updates only while the view is shown. A hidden view waits for viewShown.
     */
    override fun onPermissionGranted() {
        if (isShown) {
            startLocationUpdates()
        }
    }

    /**
     * Null snapshots are ignored. Each new snapshot clears decorated and then goes through POI
     * loading, whose completion draws the marker and geofences.
     */
    override fun onSnapshotReady(snapshot: MapSnapshot?) {
        if (snapshot != null) {
            decorated = false
            if (!initialSnapshotSet) {
                snapshotIsReady(snapshot)
                initialSnapshotSet = true
            }
            addStaticPois(snapshot)
        }
    }

    fun viewHidden() {
        Logger2.logDebug(logTag, "onViewHidden")
        // Removes the same callback that startLocationUpdates registered, so no new snapshots are
        // made while hidden.
        stopLocationUpdates()
    }

    fun viewShown() {
        Logger2.logDebug(logTag, "onViewShown")
        // Requests repeated updates only if permission is granted, and each fix produces a new
        // snapshot.
        startLocationUpdates()
    }

    /**
     * Hands the snapshot bitmap to the image view. Overlays are drawn into this same bitmap, and
     * this is called again after decoration.
     */
    private fun snapshotIsReady(snapshot: MapSnapshot) {
        pellefenMap.setImageBitmap(snapshot.bitmap)
    }

    /**
     * Loads POIs of one type inside the visible box and paints them into the snapshot bitmap off
     * the main thread, then reports completion on the main thread.
     */
    inner class LoadPoisTask(
        val snapshot: MapSnapshot,
        val type: PoiType,
        val markerBitmap: Bitmap
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            // As in addGeofences, pixel (0, height) is the bottom-left corner and (width, 0) the
            // top-right.
            val topLeftCorner = snapshot.latLngForPixel(PointF(0f, pellefenMap.height.toFloat()))
            val bottomRightCorner = snapshot.latLngForPixel(PointF(pellefenMap.width.toFloat(), 0f))

            val pois = ParseController.getInstance().findStaticPoisInBox(
                GeoPoint(topLeftCorner.latitude, topLeftCorner.longitude),
                GeoPoint(bottomRightCorner.latitude, bottomRightCorner.longitude),
                type
            )

            val canvas = Canvas(snapshot.bitmap)
            pois.forEach { poi ->
                val position = snapshot.pixelForLatLng(
                    LatLng(
                        poi.location.latitude,
                        poi.location.longitude
                    )
                )
                // Markers are centred on the POI position by shifting them half the marker size
                // left and up.
                canvas.drawBitmap(
                    markerBitmap,
                    position.x - markerBitmap.width / 2,
                    position.y - markerBitmap.height / 2,
                    null
                )

            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Runs on the main thread and decrements the shared counter for this snapshot.
            poisAdded(snapshot)
        }
    }

    override fun onPermissionDenied() {
        // Revoked permission ends updates, and the image already shown stays in place.
        stopLocationUpdates()
    }

    fun getActivityContext(): Context? {
        return activityContext
    }

    fun setActivityContext(activityContext: Context?) {
        this.activityContext = activityContext
    }

    /**
     * Serves both the one-shot last-location request from init and the repeated updates.
     */
    private inner class LocationListeningCallback :
        LocationEngineCallback<LocationEngineResult> {

        override fun onSuccess(result: LocationEngineResult) {
            // Results without a location are ignored.
            result.lastLocation?.let { location ->
                Logger2.logDebugWithFlag(
                    logTag,
                    true,
                    "New location for the snapshot view"
                )
                // Each fix starts a new snapshot, is forwarded to the SDK, and is stored for the
                // user marker.
                recreateSnapshot(location)
                PellefenController.getSdk().onLocationUpdate(location)
                lastLocation = location
            }
        }

        override fun onFailure(exception: Exception) {
        }
    }
}

/*
 * Renders map marker bitmaps for traffic event categories, maps categories to list icons and tint
 * colours, and turns traffic events into map items. Each marker bitmap is drawn from one of two
 * template views, plain or shadow, that are inflated on first use and already measured. The icon
 * is swapped on the template, the view is drawn onto a new bitmap, and the result is kept in one
 * of two small LRU caches keyed by drawable id. Both suspend functions run on Dispatchers.Default.
 * getMapMarkerOptions also moves markers that share a position and writes the new position back
 * into the event.
 */
package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.utils.GeoUtils
import app.resources7.ColorResources
import app.ids.DrawableResources
import app.ids.Layout2
import app.ids.ViewIds
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.MapItemModel
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.traffic2020.model.local.MapRectModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.favorites.FavoritesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bulletins.ext.dpToPx
import app.filter.FilterRepository
import com.google.android.gms.maps.model.BitmapDescriptor

class MapMarkerFactory(
    private val context: Context,
    private val favoritesManager: FavoritesManager,
    private val mapFiltersProvider: FilterRepository
) {
    /**
     * Keyed by drawable resource id rather than by category, so every unknown category shares the
     * single fallback entry. Once more than six distinct icons have been rendered, the least
     * recently used one is evicted and is drawn again on its next request.
     */
    private val markerCache = LruCache<Int, BitmapDescriptor>(MAX_CACHE_SIZE)
    private val shadowMarkerCache = LruCache<Int, BitmapDescriptor>(MAX_CACHE_SIZE)
    /**
     * Pixel sizes are computed once, at construction, from the dp constants: 42 dp for plain
     * markers and 50 dp for shadow markers.
     */
    private val markerSizePx = context.dpToPx(MARKER_SIZE)
    private val shadowMarkerSizePx = context.dpToPx(MARKER_SHADOW_SIZE)

    /**
     * The template view is changed on every uncached render, because its ImageView gets the new
     * icon before drawing. Renders that share this view therefore must not run at the same time.
     */
    private val markerView: View by lazy {
        createMarkerView(Layout2.view_map_marker, false)
    }
    private val shadowMarkerView: View by lazy {
        createMarkerView(Layout2.view_map_marker_shadow, true)
    }

    /**
     * Each known category has its own marker drawable. Any other id, for example 99, gives
     * ic_map_moving_traffic_black.
     */
    private fun getMarkerIconResId(eventCategoryId: Int): Int =
        when (eventCategoryId) {
            CATEGORY_ROAD_CONDITIONS -> DrawableResources.ic_map_road_conditions_red
            CATEGORY_MOUNTAIN_PASSES -> DrawableResources.ic_map_mountains_red
            CATEGORY_WEB_CAM -> DrawableResources.ic_map_camera
            CATEGORY_ALERT -> DrawableResources.ic_map_alert
            CATEGORY_ROADWORKS_DURING_DAY_TIME -> DrawableResources.ic_map_roadworks_day
            CATEGORY_ROADWORKS_DURING_NIGHT_TIME -> DrawableResources.ic_map_roadworks
            CATEGORY_MOUNTAIN_PASS_DIFFICULT -> DrawableResources.ic_map_mountains_yellow
            CATEGORY_MOUNTAIN_PASS_NORMAL -> DrawableResources.ic_map_mountains_green
            CATEGORY_OBSTRUCTIONS_ON_ROAD -> DrawableResources.ic_map_road_closed
            CATEGORY_TRAFFIC_JAMS_CLEAR -> DrawableResources.ic_map_moving_traffic_red
            CATEGORY_TRAFFIC_CONGESTION -> DrawableResources.ic_map_moving_traffic_yellow
            CATEGORY_TRAIN_NO_SERVICE -> DrawableResources.ic_map_train_black
            CATEGORY_TRAIN_TROUBLE_WITH_DELAY -> DrawableResources.ic_map_train_red
            CATEGORY_TRAIN_TROUBLE -> DrawableResources.ic_map_train_yellow
            CATEGORY_TRAIN_CONDITIONS -> DrawableResources.ic_map_train_green
            else -> DrawableResources.ic_map_moving_traffic_black
        }

    /**
     * Both specs are EXACTLY at the same size, so the view is square. Laying it out at the origin
     * makes measuredWidth and measuredHeight usable as bitmap dimensions and lets draw run on a
     * view that is not attached to a window.
     */
    private fun createMarkerView(resId: Int, withShadow: Boolean): View {
        val markerView = LayoutInflater.from(context).inflate(resId, null, false)
        markerView.measure(
                View.MeasureSpec.makeMeasureSpec(
                        if (withShadow) shadowMarkerSizePx else markerSizePx,
                        View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                        if (withShadow) shadowMarkerSizePx else markerSizePx,
                        View.MeasureSpec.EXACTLY
                )
        )
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        return markerView
    }

    /**
     * Picks the cache that matches withShadow and looks it up by icon resource. On a miss it sets
     * the icon on the template, draws the view onto an ARGB_8888 bitmap of the measured size,
     * wraps the bitmap and caches it. For example, category 43 with withShadow true gives
     * ic_map_mountains_yellow drawn at the 50 dp size.
     */
    fun getMarkerIcon(eventCategoryId: Int, withShadow: Boolean = false): BitmapDescriptor {
        val markerIconRes = getMarkerIconResId(eventCategoryId)
        val cache = if (withShadow) shadowMarkerCache else markerCache
        return cache[markerIconRes] ?: run {
            val marker = if (withShadow) shadowMarkerView else markerView
            val bitmapImg = marker.findViewById<ImageView>(ViewIds.vmmImageView)
            // If the layout has no view with this id, findViewById returns null and the bitmap is
            // drawn without a category icon.
            bitmapImg?.setImageResource(markerIconRes)
            val bitmap = Bitmap.createBitmap(
                    marker.measuredWidth,
                    marker.measuredHeight,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            marker.background?.draw(canvas)
            marker.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap).also {
                cache.put(markerIconRes, it)
            }
        }
    }

    /**
     * Unlike the marker icons, several categories share one list icon: 43 and 44 both give
     * ic_mountain_pass_dificalty. Unknown ids fall back to ic_moving_traffic.
     */
    fun getCategoryIconRes(eventCategoryId: Int): Int =
        when (eventCategoryId) {
            CATEGORY_ROAD_CONDITIONS -> DrawableResources.ic_road_conditions
            CATEGORY_MOUNTAIN_PASSES,
            CATEGORY_MOUNTAIN_PASS_NORMAL,
            CATEGORY_MOUNTAIN_PASS_DIFFICULT -> DrawableResources.ic_mountain_pass_dificalty
            CATEGORY_WEB_CAM -> DrawableResources.ic_camera
            CATEGORY_ALERT -> DrawableResources.ic_alert
            CATEGORY_ROADWORKS_DURING_DAY_TIME,
            CATEGORY_ROADWORKS_DURING_NIGHT_TIME -> DrawableResources.ic_road_works
            CATEGORY_OBSTRUCTIONS_ON_ROAD -> DrawableResources.ic_road_closed_icon
            CATEGORY_TRAFFIC_JAMS_CLEAR,
            CATEGORY_TRAFFIC_CONGESTION -> DrawableResources.ic_moving_traffic
            CATEGORY_TRAIN_NO_SERVICE,
            CATEGORY_TRAIN_TROUBLE_WITH_DELAY,
            CATEGORY_TRAIN_TROUBLE,
            CATEGORY_TRAIN_CONDITIONS -> DrawableResources.ic_train_conditions
            else -> DrawableResources.ic_moving_traffic
        }

    /**
     * Returns a colour resource id, not a resolved colour value. Red covers 21, 41, 90, 11, 12 and
     * 62, and unknown ids give black.
     */
    fun getCategoryTintColor(categoryId: Int): Int {
        val color =
            when (categoryId) {
                CATEGORY_ROAD_CONDITIONS,
                CATEGORY_MOUNTAIN_PASSES,
                CATEGORY_ALERT -> ColorResources.icon_tint_red

                CATEGORY_WEB_CAM -> ColorResources.icon_tint_dark_blue

                CATEGORY_ROADWORKS_DURING_DAY_TIME -> ColorResources.icon_tint_light_blue

                CATEGORY_ROADWORKS_DURING_NIGHT_TIME,
                CATEGORY_TRAIN_NO_SERVICE -> ColorResources.black

                CATEGORY_MOUNTAIN_PASS_DIFFICULT,
                CATEGORY_TRAFFIC_CONGESTION,
                CATEGORY_TRAIN_TROUBLE -> ColorResources.icon_tint_orange

                CATEGORY_MOUNTAIN_PASS_NORMAL,
                CATEGORY_TRAIN_CONDITIONS -> ColorResources.icon_tint_green

                CATEGORY_OBSTRUCTIONS_ON_ROAD,
                CATEGORY_TRAFFIC_JAMS_CLEAR,
                CATEGORY_TRAIN_TROUBLE_WITH_DELAY -> ColorResources.icon_tint_red

                else -> ColorResources.black
            }
        return color
    }

    /**
     * Returns null for a null or empty list, or when the camera target is null. Otherwise it
     * returns the marker with the smallest GeoUtils.distanceMeters to the target. On a tie,
     * minByOrNull keeps the first one in list order.
     */
    suspend fun findNearestToCenterPositionModel(
        markers: List<MapItemModel>?,
        mapRect: MapRectModel
    ): MapItemModel? =
        withContext(Dispatchers.Default) {
            if (markers.isNullOrEmpty()) return@withContext null
            val center = mapRect.cameraPosition.target ?: return@withContext null
            markers.minByOrNull { GeoUtils.distanceMeters(center, it.getPosition()) }
        }

    suspend fun getMapMarkerOptions(events: List<TrafficEvent>?): List<MapItemModel> =
        withContext(Dispatchers.Default) {
            // A null list gives an empty result. An empty list also ends empty, because the loop
            // adds nothing.
            if (events == null) return@withContext emptyList()
            val mapCameraList = mutableListOf<MapItemModel>()

            // Positions claimed so far; duplicates are detected through the set's equality check
            // on MswLatLng.
            val markerPositions = mutableSetOf<MswLatLng>()
            events.forEach { event ->
                var position = MswLatLng(event.position.latitude, event.position.longitude)
                if (markerPositions.isEmpty()) {
                    markerPositions.add(position)
                } else {
                    // Shift a marker that shares its position with an earlier one so both stay visible
                    if (markerPositions.contains(position)) {
                        // The shift is 0.002 degrees of longitude, and the shifted position is not
                        // checked again. So if three events sit at (46.0, 7.0), the second and the
                        // third both end at longitude 7.002.
                        position =
                            MswLatLng(event.position.latitude, event.position.longitude + 0.002)
                        // Writes the shifted position back into the event, so the caller's
                        // TrafficEvent objects are changed and any later use sees the new
                        // position.
                        event.position = SimpleLocation(position.latitude, position.longitude)
                    }
                    markerPositions.add(position)
                }
                val title = event.name
                val categoryTitle = event.dictionary?.description
                val isFavorite = favoritesManager.isFavorite(event)
                // False when the dictionary, its webCamUrl, or that URL's text is null or empty.
                val hasWebCam = !event.dictionary?.webCamUrl.isNullOrEmpty()
                mapCameraList.add(
                        MapItemModel(
                                position,
                                title,
                                categoryTitle,
                                event,
                                false,
                                isFavorite,
                                hasWebCam
                        )
                )
            }

            // When this filter is on, items whose isVideo is true are kept only if they are
            // favourites. Every other item passes unchanged.
            if (mapFiltersProvider.hasFavoriteWebcams()) {
                return@withContext mapCameraList
                        .filter { item -> if (item.isVideo) item.isFavorite else true }
            } else {
                return@withContext mapCameraList
            }
        }

    companion object {
        /**
         * A limit on the number of entries in each LRU cache, because LruCache's default sizeOf
         * counts every entry as one.
         */
        const val MAX_CACHE_SIZE = 6

        /**
         * Sizes in dp, converted to pixels once at construction.
         */
        private const val MARKER_SHADOW_SIZE = 50
        private const val MARKER_SIZE = 42

        /**
         * Category ids are compared against the category arguments. The night roadworks id and the
         * two mountain pass difficulty ids are private; the rest are public.
         */
        const val CATEGORY_ROAD_CONDITIONS = 21
        const val CATEGORY_MOUNTAIN_PASSES = 41
        const val CATEGORY_WEB_CAM = 80
        const val CATEGORY_ALERT = 90

        const val CATEGORY_ROADWORKS_DURING_DAY_TIME = 31
        private const val CATEGORY_ROADWORKS_DURING_NIGHT_TIME = 32

        private const val CATEGORY_MOUNTAIN_PASS_DIFFICULT = 43
        private const val CATEGORY_MOUNTAIN_PASS_NORMAL = 44

        const val CATEGORY_OBSTRUCTIONS_ON_ROAD = 11
        const val CATEGORY_TRAFFIC_JAMS_CLEAR = 12
        const val CATEGORY_TRAFFIC_CONGESTION = 13

        const val CATEGORY_TRAIN_NO_SERVICE = 61
        const val CATEGORY_TRAIN_TROUBLE_WITH_DELAY = 62
        const val CATEGORY_TRAIN_TROUBLE = 63
        const val CATEGORY_TRAIN_CONDITIONS = 64
    }
}

package map.hovering

import android.content.Context
import app.utils.GeoUtils
import ch.valneza.map.model.MswLatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.cluster.ClusterItem

/**
 * We basically need three steps to snipe items:
 * 1. update distances of all items to the tap location
 * 2. find all items in the area
 * 3. select nearest item in the found area
 */
abstract class HoveringHelper<T : ClusterItem>(private val context: Context) {

    var items: List<T>? = null

    // 1. distances
    private val distances = mutableMapOf<T, HoveringDistance>()

    // 2. snipe area
    protected val candidates = mutableListOf<T>()

    private fun updateDistances(tap: MswLatLng, zoom: Float, tapRadius: Int) {
        // Converts the tap radius from pixels to meters at the current zoom. For example, 24 px at
        // 2 m/px gives a 12 m radius.
        val tapSizeMeters = tapRadius / GeoUtils.metersPerPixel(context, tap.latitude, zoom.toDouble())
        distances.clear()
        items?.forEach {
            // Items without a position get no distance entry, so they can never be sniped.
            val latLng = it.getPosition()
            distances[it] = HoveringDistance(
                snipeDistance = GeoUtils.distanceMeters(tap, latLng),
                snipeCircleCenter = latLng,
                snipeCircleRadius = tapSizeMeters
            )
        }
    }

    // STEP 3
    private fun findNearestItem(): T? = candidates
        .takeIf { it.isNotEmpty() }
        ?.minByOrNull { distances[it]?.snipeDistance ?: Float.MAX_VALUE }

    // STEP 2
    /** Override this method to find the items in the snipe area of [target]. */
    abstract fun snipeAt(target: MswLatLng, zoom: Float)

    abstract val isSnipeEnabled: Boolean

    /**
     * Returns null when sniping is disabled, when there is no target, or when no item falls in the
     * area.
     */
    suspend fun snipe(target: MswLatLng?, zoom: Float?, tapRadius: Int): T? = withContext(Dispatchers.Default) {
        when {
            !isSnipeEnabled -> null
            target == null -> null
            else -> {
                // 1.
                updateDistances(target, zoom ?: 0f, tapRadius)
                // 2.
                candidates.clear()
                // A null zoom is treated as 0 both for the radius and for snipeAt.
                snipeAt(target, zoom ?: 0f)
                // 3.
                findNearestItem()
            }
        }
    }

    /**
     * False for items without a distance entry, meaning items without a position.
     */
    protected fun isWithinSnipe(mapItem: T, target: MswLatLng?): Boolean = distances[mapItem]
        ?.snipeCircleCenter?.let { GeoUtils.distanceMeters(it, target) <= distances[mapItem]?.snipeCircleRadius ?: 0.0 }
        ?: false
}

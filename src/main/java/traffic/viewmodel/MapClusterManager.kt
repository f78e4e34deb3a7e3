/*
 * Extends the cluster manager with a configurable starting zoom, passes zoom settlement on to an
 * optional camera-idle listener, and reports whether a position is occupied.
 */
package traffic.viewmodel

import android.content.Context
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.MapItemModel
import clustering.MswClusterManagerImpl
import map.MapController

class MapClusterManager(
    context: Context,
    map: MapController,
    private val idleListener: MapController.OnCameraIdleListener?,
    clusterZoom: Float
) :
    MswClusterManagerImpl<MapItemModel>(context, map) {

    init {
        // Fall back to a default cluster zoom when none is given
        if (clusterZoom > 0) {
            currentZoom = clusterZoom
        } else {
            currentZoom = 11f
        }
    }

    override fun onZoomSettled() {
        // The base handling runs first, so the listener sees the settled state.
        super.onZoomSettled()
        this.idleListener?.onCameraIdle()
    }

    fun containsPosition(position: MswLatLng?): Boolean {
        if (position == null) return false
        // Occupied means not free; a null position always reports false.
        return !isPositionFree(position)
    }

}

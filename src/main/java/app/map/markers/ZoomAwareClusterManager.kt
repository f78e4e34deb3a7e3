/*
 * Clusters Parking items but only reclusters at or above a minimum zoom, and passes the
 * settled-zoom event on to an optional camera-idle listener after the base class has handled it.
 */
package app.map.markers

import android.content.Context
import ch.tcs.android.parking2020.data.domain.Parking
import clustering.MswClusterManagerImpl
import map.MapController

class ZoomAwareClusterManager(
    context: Context,
    map: MapController,
    private val idleListener: MapController.OnCameraIdleListener?,
    private val minZoom: Float
) : MswClusterManagerImpl<Parking>(context, map) {

    // Skipped while the camera is zoomed out below minZoom.
    override fun recluster() {
        // With minZoom 10, a zoom of 9.5 leaves the clusters as they are, while exactly 10
        // reclusters.
        if (map.cameraPosition.zoom >= minZoom) {
            super.recluster()
        }
    }

    override fun onZoomSettled() {
        super.onZoomSettled()
        // Runs after the base handling, and is skipped when no listener was given.
        idleListener?.onCameraIdle()
    }

}

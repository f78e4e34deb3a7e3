package app.map.markers

import android.content.Context
import ch.tcs.android.parking2020.data.domain.Parking

class ZoomAwareClusterManager(
    context: Context,
    map: x3.b_2,
    private val idleListener: x3.b_2.b_3?,
    private val minZoom: Float
) : d4.e_2<Parking>(context, map) {

    // Skipped while the camera is zoomed out below minZoom.
    override fun l() {
        // Compares the current camera zoom against minZoom, so clusters are not recomputed while
        // zoomed out.
        if (o().e().b() >= minZoom) {
            super.l()
        }
    }

    override fun s() {
        // The idle listener runs after the base handling, and only when one was supplied.
        super.s()
        idleListener?.onCameraIdle()
    }

}

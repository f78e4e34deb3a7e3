/*
 * Turns sniping on or off by zoom: snipeAt only records the last zoom, and isSnipeEnabled compares
 * it with the remote config's cluster value.
 */
package traffic.viewmodel

import android.content.Context
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.MapItemModel
import helpers.FbrcUtil
import map.hovering.HoveringHelper

/**
 * Finds the traffic marker under the map's crosshair; sniping follows the remote config's
 * cluster zoom: below it markers are clustered and nothing is sniped.
 */
class TrafficHoveringHelper(context: Context, private val fbrcUtil: FbrcUtil) : HoveringHelper<MapItemModel>(context) {
    /**
     * 0 until the first snipeAt, so sniping starts disabled unless the config value is 0 or less.
     */
    private var lastZoom = 0f

    override fun snipeAt(target: MswLatLng, zoom: Float) {
        lastZoom = zoom
    }

    override val isSnipeEnabled: Boolean
        get() = lastZoom >= fbrcUtil.clusterConfig
}

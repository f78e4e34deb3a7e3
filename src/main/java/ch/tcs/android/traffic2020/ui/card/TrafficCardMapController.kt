/*
 * Holds the latest marker list for the dashboard map. showMarkers replaces it as a whole, keeping
 * the given list itself, and outside code can only read markers.
 */
package ch.tcs.android.traffic2020.ui.card

import app.helpers.MapMarkerFactory
import app.preferences2.TrafficPreferences
import app.traffic4.ScreenDurationTracker
import ch.tcs.android.modulebase.data.model.MapItemModel
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import helpers.FbrcUtil

/**
 * Keeps the markers that the dashboard map shows.
 */
class TrafficCardMapController(
    private val gpsComponent: TCSGPSComponent,
    private val permissionManager: TCSAndroidPermissionManager,
    private val mapMarkerFactory: MapMarkerFactory,
    private val screenDurationTracker: ScreenDurationTracker,
    private val fbrcUtil: FbrcUtil,
    private val trafficPreferences: TrafficPreferences,
) {
    /**
     * Starts empty, so a reader gets no markers rather than null before the first showMarkers.
     */
    var markers: List<MapItemModel> = emptyList()
        private set

    fun showMarkers(items: List<MapItemModel>) {
        markers = items
    }
}

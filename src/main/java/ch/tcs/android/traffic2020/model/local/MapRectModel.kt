package ch.tcs.android.traffic2020.model.local

import map.camera.CameraPosition2
import map.MapVisibleRegion

/**
 * Grouping data together which is used to load relevant Events & Webcams.
 */
data class MapRectModel(
    val visibleRegion: MapVisibleRegion,
    val cameraPosition: CameraPosition2,
    val zoom: Float
)

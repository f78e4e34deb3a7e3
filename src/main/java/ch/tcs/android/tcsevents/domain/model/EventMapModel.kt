/*
 * Holds a map's center, its markers, optional content and a zoom level.
 */
package ch.tcs.android.tcsevents.domain.model

import ch.tcs.android.modulebase.data.model.SimpleLocation

data class EventMapModel(
    val center: SimpleLocation,
    val markers: List<EventMarker>,
    val content: String?,
    val zoom: Float
)

/*
 * Pairs a map location with its marker title.
 */
package ch.tcs.android.tcsevents.domain.model

import ch.tcs.android.modulebase.data.model.SimpleLocation

data class EventMarker(
    val location: SimpleLocation,
    val title: String
)

package ch.tcs.android.traffic2020.model.local

import ch.tcs.android.modulebase.data.model.TrafficEvent

/**
 * Models favorites.
 *
 * @property event holds all traffic data relevant for an event
 * @property isFavorite is traffic item already favorite or not
 */
data class Favorite(
    val event: TrafficEvent,
    var isFavorite: Boolean
)

/*
 * Stores comments as string pairs. The default LinkedHashMap keeps insertion order, and each
 * instance built with the default gets its own new map.
 */
package ch.tcs.android.parking2020.domain.model

data class ParkingComments(
    val comments: MutableMap<String, String> = LinkedHashMap(),
)

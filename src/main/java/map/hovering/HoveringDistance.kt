package map.hovering

import ch.valneza.map.model.MswLatLng

/**
 * The defaults mean "not hit": an infinite distance and a zero radius.
 */
data class HoveringDistance(
    // distance of item to tap location
    val snipeDistance: Float = Float.MAX_VALUE,
    // center of circle to snipe items on tap
    val snipeCircleCenter: MswLatLng? = null,
    // radius of circle to snipe items on tap
    val snipeCircleRadius: Double = 0.0
)

/*
 * Lowers zoom 13, 16 and 8 by one; every other value, 10 included, passes through unchanged.
 */
@file:JvmName("EventMapModelKt")

package ch.tcs.android.tcsevents.domain.model

fun EventMapModel.getGoogleMapZoom(): Float {
    return when (zoom) {
        13f -> 12f
        16f -> 15f
        10f -> zoom
        8f -> 7f
        else -> zoom
    }
}

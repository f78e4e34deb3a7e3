/*
 * Compares two optional map items by exact latitude and longitude equality; a null on either side
 * gives false.
 */
package app.ext

import ch.tcs.android.modulebase.data.model.MapItemModel

fun MapItemModel?.isSamePosition(another: MapItemModel?): Boolean {
    if (this == null) {
        return false
    }

    return when (another) {
        null -> false
        else -> this.getPosition().latitude == another.getPosition().latitude && this.getPosition().longitude == another.getPosition().longitude
    }
}

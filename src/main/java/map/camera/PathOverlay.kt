/*
 * Contract for a map path: stroke width, a mutable point list, clickability and clear.
 */
package map.camera

import ch.valneza.map.model.MswLatLng

abstract class PathOverlay {
    abstract fun setWidth(width: Int)
    abstract fun getPoints(): MutableList<MswLatLng>
    abstract fun clear()
    abstract fun setClickable(clickable: Boolean)
}

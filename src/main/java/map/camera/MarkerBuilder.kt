/*
 * Contract for a map marker: tag, position, cluster icon, visibility and clear.
 */
package map.camera

import ch.valneza.map.model.MswLatLng

abstract class MarkerBuilder {
    abstract fun getTag(): Any?
    abstract fun getPosition(): MswLatLng
    abstract fun clear()
    abstract fun setIcon(icon: ClusterIcon)
    abstract fun setVisible(visible: Boolean)
}

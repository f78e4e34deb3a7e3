/*
 * Map bounds given by southwest and northeast corners. Subclasses decide which points they
 * contain.
 */
package map.camera

import ch.valneza.map.model.MswLatLng

abstract class LatLngBounds2(
    val southwest: MswLatLng,
    val northeast: MswLatLng,
    val center: MswLatLng?
) {
    abstract fun contains(latLng: MswLatLng): Boolean
}

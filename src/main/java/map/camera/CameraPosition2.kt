/*
 * Holds a camera target and zoom. Tilt and bearing are private.
 */
package map.camera

import ch.valneza.map.model.MswLatLng

class CameraPosition2(
    val target: MswLatLng?,
    val zoom: Float,
    private val tilt: Float,
    private val bearing: Float,
)

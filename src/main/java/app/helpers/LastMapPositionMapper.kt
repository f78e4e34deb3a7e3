/*
 * Turns a camera position into a stored latitude, longitude and zoom, or gives null when the
 * camera has no target.
 */
package app.helpers

import ch.tcs.android.traffic2020.model.local.LastMapPosition
import map.camera.CameraPosition2

object LastMapPositionMapper {
    fun toLastMapPosition(cameraPosition: CameraPosition2): LastMapPosition? {
        val location = cameraPosition.target

        if (location != null) {
            return LastMapPosition(location.latitude, location.longitude, cameraPosition.zoom)
        }
        return null
    }
}

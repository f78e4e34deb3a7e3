/*
 * Map state for a visible area given by two corners and an optional center.
 */
package app.cars

import ch.valneza.map.model.MswLatLng

class BoundsState(
        val nearLeft: MswLatLng,
        val farRight: MswLatLng,
        center: MswLatLng? = null
) : MapStateBase() {

    var center = center
        private set
}

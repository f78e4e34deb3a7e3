/*
 * Holds the fixed coordinate used as the default map center.
 */
package app.map

import ch.valneza.map.model.MswLatLng

object DefaultMapCenter {
	val center: MswLatLng = MswLatLng( 47.39999, 8.539999 )
}

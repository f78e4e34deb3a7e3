/*
 * Wraps a traffic event with a distance text and city and favorite flags; only isFavorite is
 * mutable.
 */
package ch.tcs.android.modulebase.domain.parkingwebcams.model

import ch.tcs.android.modulebase.data.model.TrafficEvent
import java.io.Serializable

class ParkingWebcamModel(
    val trafficEvent: TrafficEvent,
    val distanceToParking: String,
    val isCityItem: Boolean = false,
    var isFavorite: Boolean = false
) : Serializable

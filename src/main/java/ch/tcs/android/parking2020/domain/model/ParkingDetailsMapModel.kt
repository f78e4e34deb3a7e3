/*
 * Wraps a nullable Parking; it is kept apart from ParkingDetailsMapImageModel only by its type.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.Parking

class ParkingDetailsMapModel(val parking: Parking?) : ParkingDetailsModel()

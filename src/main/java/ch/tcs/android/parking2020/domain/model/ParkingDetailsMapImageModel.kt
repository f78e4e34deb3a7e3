/*
 * Wraps a nullable Parking; it is shaped like ParkingDetailsMapModel but is a separate subtype.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.Parking

class ParkingDetailsMapImageModel(val parking: Parking?) : ParkingDetailsModel()

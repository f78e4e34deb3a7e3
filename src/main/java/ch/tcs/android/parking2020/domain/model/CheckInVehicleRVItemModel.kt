/*
 * Wraps an optional Vehicle as a single list entry.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.Vehicle

class CheckInVehicleRVItemModel(
    val vehicle: Vehicle?,
) : ParkingRVItemModel()

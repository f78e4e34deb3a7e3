/*
 * Holds a list of vehicles and an optional selected vehicle, which is null by default.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.Vehicle

class CheckInVehiclesVItemModel(
    val vehicles: List<Vehicle>,
    val selected: Vehicle? = null,
) : ParkingRVItemModel()

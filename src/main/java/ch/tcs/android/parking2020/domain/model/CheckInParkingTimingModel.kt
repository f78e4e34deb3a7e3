/*
 * Holds optional minimum and maximum duration texts as one list entry.
 */
package ch.tcs.android.parking2020.domain.model

class CheckInParkingTimingModel(
    val minDuration: String?,
    val maxDuration: String?,
) : ParkingRVItemModel()

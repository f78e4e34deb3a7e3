/*
 * Holds the remaining time, end time and optional cost as preformatted strings in one
 * ParkingRVItemModel entry.
 */
package ch.tcs.android.parking2020.domain.model

class CheckInActiveParkingRVItemModel(
    val remainingTime: String,
    val endTime: String,
    val cost: String?,
) : ParkingRVItemModel()

/*
 * Holds the parking title and its off-street and daily-ticket flags as one list entry.
 */
package ch.tcs.android.parking2020.domain.model

class CheckInTitleRVItemModel(
    val parkingTitle: String,
    val isOffStreet: Boolean,
    val offersDailyTicket: Boolean
) : ParkingRVItemModel()

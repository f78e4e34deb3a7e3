/*
 * List entry with an optional daily ticket type; type defaults to null and editable defaults to
 * true.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.network.request.DailyTicketType

class CheckInDailyRVItemModel(
    val type: DailyTicketType? = null,
    val editable: Boolean = true,
) : ParkingRVItemModel()

/*
 * Cost-estimate payload: the area, start and end times, plus optional vehicle, daily-ticket and
 * customer details.
 */
package ch.tcs.android.parking2020.data.network.request

import ch.tcs.android.parking2020.data.domain.Vehicle

data class EstimateCostRequestBody(
    val parkingAreaId: String,
    val startTime: String,
    val endTime: String,
    val parkedVehicleId: Vehicle? = null,
    val addDailyTicket: String? = null,
    val customerDetails: CustomerDetails? = null
)

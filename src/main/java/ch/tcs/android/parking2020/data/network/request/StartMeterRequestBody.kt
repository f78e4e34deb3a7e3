/*
 * Holds the data for starting a meter: the parking area, the vehicle, the committed duration, the
 * customer reference and a transaction reference.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate

data class StartMeterRequestBody(
    val parkingAreaId: String,
    val parkedVehicleId: Vehicle,
    val committedDuration: String,
    val customerReference: String,
    val merchantTransactionReference: String = "tx-" + NanoIdUtils.randomNanoId(),
    val userLocation: Coordinate? = null,
    val addDailyTicket: String? = null,
    val customerDetails: CustomerDetails? = null
)

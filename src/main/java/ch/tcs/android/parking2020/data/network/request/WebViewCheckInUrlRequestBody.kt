/*
 * Holds the web view check-in data: the customer and transaction references, the vehicle, the
 * parking area and the user location.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate

data class WebViewCheckInUrlRequestBody(
    val customerReference: String,
    val merchantTransactionReference: String = "tx-" + NanoIdUtils.randomNanoId(),
    val parkedVehicleId: Vehicle,
    val parkingAreaId: String,
    val userLocation: Coordinate
)

/*
 * Domain view of a parking meter session, built from the network Meter by fromApi. Because it is
 * Java-serializable, each non-null field value must be Serializable too.
 */
package ch.tcs.android.parking2020.data.domain

import ch.tcs.android.parking2020.data.network.response.FinalPrice
import ch.tcs.android.parking2020.data.network.response.Meter
import ch.tcs.android.parking2020.data.network.response.ParkingArea
import ch.tcs.android.parking2020.data.network.response.SessionStatus
import java.io.Serializable

data class MeterModel(
    val changeToken: String?,
    val parkingSessionId: String?,
    val parking: Parking?,
    val running: Boolean?,
    val startTime: String?,
    val committedDuration: String?,
    val currentlyActiveEndTime: String?,
    val allowToCancel: Boolean = false,
    val finalPrice: FinalPrice?,
    val parkedVehicleId: Vehicle?,
    val remainingSeconds: Int = 0,
    val remainingCancellationTime: Int = 0,
    val sessionStatus: SessionStatus?,
    val receiptUrl: String?,
    val includesDailyTicket: Boolean,
    val fees: FinalPrice?
) : Serializable {

    companion object {
        const val CANCELLATION_INTERVAL_SECONDS = 10

        /**
         * Copies the Meter fields one to one, converts parkingArea through Parking.fromApi only
         * when it is present, and maps includedFees to fees. A null includesDailyTicket becomes
         * false. allowToCancel, remainingSeconds and remainingCancellationTime are not passed, so
         * they keep their defaults of false, 0 and 0.
         */
        fun fromApi(area: Meter): MeterModel {
            val parkingArea: ParkingArea? = area.parkingArea
            return MeterModel(
                changeToken = area.changeToken,
                parkingSessionId = area.parkingSessionId,
                parking = if (parkingArea != null) Parking.fromApi(parkingArea) else null,
                startTime = area.startTime,
                committedDuration = area.committedDuration,
                running = area.running,
                currentlyActiveEndTime = area.currentlyActiveEndTime,
                finalPrice = area.finalPrice,
                parkedVehicleId = area.parkedVehicleId,
                sessionStatus = area.sessionStatus,
                receiptUrl = area.receiptUrl,
                includesDailyTicket = area.includesDailyTicket ?: false,
                fees = area.includedFees
            )
        }
    }
}

/*
 * Holds one parking session as Gson decodes it from a JSON response, with each property bound to
 * its JSON key by @SerializedName. Times and durations stay as raw strings. Nested price, area,
 * status, vehicle and location objects are decoded into their own types.
 */
package ch.tcs.android.parking2020.data.network.response

import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON arrives as null instead of failing.
 * The false default for includesDailyTicket applies only when Kotlin code calls the constructor
 * and leaves that argument out.
 */
data class Meter(
    @SerializedName("parkingArea") val parkingArea: ParkingArea?,
    @SerializedName("parkingSessionId") val parkingSessionId: String?,
    @SerializedName("committedDuration") val committedDuration: String?,
    @SerializedName("creationTime") val creationTime: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("currentlyActiveEndTime") val currentlyActiveEndTime: String?,
    @SerializedName("stopTime") val stopTime: String?,
    @SerializedName("finalPrice") val finalPrice: FinalPrice?,
    @SerializedName("lastEventType") val lastEventType: String?,
    @SerializedName("lastEventTimestamp") val lastEventTimestamp: String?,
    @SerializedName("changeToken") val changeToken: String?,
    @SerializedName("running") val running: Boolean?,
    @SerializedName("parkedVehicleId") val parkedVehicleId: Vehicle?,
    @SerializedName("userLocation") val userLocation: Coordinate?,
    @SerializedName("customerReference") val customerReference: String?,
    @SerializedName("sessionStatus") val sessionStatus: SessionStatus?,
    @SerializedName("receiptUrl") val receiptUrl: String?,
    @SerializedName("grantedDuration") val grantedDuration: String?,
    @SerializedName("includesDailyTicket") val includesDailyTicket: Boolean? = false,
    @SerializedName("includedFees") val includedFees: FinalPrice?
)

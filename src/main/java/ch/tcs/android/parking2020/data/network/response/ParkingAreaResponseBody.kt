/*
 * Wraps the list of parking areas found under the JSON key parkingAreas, which is empty by
 * default.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class ParkingAreaResponseBody(
        @SerializedName("parkingAreas")
        val parkingAreas: List<ParkingArea> = emptyList()
)

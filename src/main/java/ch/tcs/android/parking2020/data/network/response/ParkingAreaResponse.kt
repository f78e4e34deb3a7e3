/*
 * Top-level envelope of a parking area reply, holding a response type, a request id and the body
 * with the areas.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class ParkingAreaResponse(
    @SerializedName("responseType")
    val responseType: String = "",
    @SerializedName("requestNanoId")
    val requestNanoId: String = "",
    @SerializedName("body")
    val body: ParkingAreaResponseBody = ParkingAreaResponseBody()
)

/*
 * Envelope of a cost estimate reply, with type, request id and a nullable body carrying the
 * estimate.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class CostEstimateResponse(
        @SerializedName("responseType")
        val responseType: String?,

        @SerializedName("requestNanoId")
        val requestNanoId: String?,

        @SerializedName("body")
        val body: CostEstimateResponseBody?
)

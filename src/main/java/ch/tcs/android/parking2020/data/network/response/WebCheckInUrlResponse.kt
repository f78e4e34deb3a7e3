/*
 * Wraps a web check-in URL reply: a response type, a request id and the payload read from the
 * "body" key.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class WebCheckInUrlResponse(
    @SerializedName("responseType")
    val responseType: String?,
    @SerializedName("requestNanoId")
    val requestNanoId: String?,
    @SerializedName("body")
    val body: WebCheckInUrlResponseBody?
)

/*
 * Envelope that Gson decodes around a single Meter; body is null when its key is missing.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class MeterResponse(
    @SerializedName("responseType") val responseType: String?,
    @SerializedName("requestNanoId") val requestNanoId: String?,
    @SerializedName("body") val body: Meter?
)

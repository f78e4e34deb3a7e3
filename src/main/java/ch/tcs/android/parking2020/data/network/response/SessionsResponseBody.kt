/*
 * Middle layer of the sessions response: a response type and a request id beside the nested body
 * that holds the sessions.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class SessionsResponseBody(
    @SerializedName("responseType")
    val responseType: String?,
    @SerializedName("requestNanoId")
    val requestNanoId: String?,
    @SerializedName("body")
    val body: SessionsBody?
)

/*
 * Outer wrapper of the sessions response, which reads its payload from the "body" key.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class SessionsResponse(
    @SerializedName("body")
    val sessionsResponseBody: SessionsResponseBody?
)

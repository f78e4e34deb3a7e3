/*
 * Logout payload that carries only the device token, which Gson names deviceToken.
 */
package ch.tcs.android.parking2020.data.network.request

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("deviceToken") val deviceToken: String
)

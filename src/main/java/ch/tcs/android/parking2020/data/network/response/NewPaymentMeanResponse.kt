/*
 * Gson-decoded reply carrying a redirect URL and its expiration, both kept as nullable strings.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class NewPaymentMeanResponse(
    @SerializedName("expiration") val expiration: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?
)

/*
 * Login payload whose Gson annotations fix the JSON keys, so renaming a Kotlin property leaves the
 * wire format unchanged.
 */
package ch.tcs.android.parking2020.data.network.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("adID") val adID: String,
    @SerializedName("lokaleID") val lokaleID: String,
    @SerializedName("tcsAccount") val tcsAccount: TcsAccount
)

/*
 * Holds one phone number split into country code, area code and number.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

/**
 * areaCode is an Int, so any leading zero is lost, while phoneNumber stays a String.
 */
data class PersonPhone(
    @SerializedName("phone-type") val phoneType: String?,
    @SerializedName("country-code") val countryCode: String?,
    @SerializedName("area-code") val areaCode: Int?,
    @SerializedName("phone-number")  val phoneNumber: String?,
)

/*
 * Pairs a network type with a personal reference, both read from hyphenated JSON keys.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class PersonNetwork (
    @SerializedName("network-type") val networkType: String?,
    @SerializedName("personal-reference") val personalReference: String?
)

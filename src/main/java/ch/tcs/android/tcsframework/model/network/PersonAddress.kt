/*
 * Carries one postal address of a person, parsed by Gson from mostly hyphenated JSON keys.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

/**
 * city and country have no annotation, so Gson matches them by property name; houseNumber is an
 * Int, so a non-numeric JSON value makes parsing fail.
 */
data class PersonAddress (
    @SerializedName("address-type") val addressType: String?,
    @SerializedName("street-name") val streetName: String?,
    @SerializedName("house-number") val houseNumber: Int?,
    @SerializedName("house-number-details") val houseNumberDetails: String?,
    @SerializedName("address-addendum-1") val addressAddendum1: String?,
    @SerializedName("address-addendum-2") val addressAddendum2: String?,
    val city: String?,
    @SerializedName("zip-code") val zipCode: String?,
    val country: String?,
    @SerializedName("pob-nr") val pobNr: String?,
    @SerializedName("corporate-name") val corporateName: String?,
    @SerializedName("zip-code-complement") val zipCodeComplement: String?
)

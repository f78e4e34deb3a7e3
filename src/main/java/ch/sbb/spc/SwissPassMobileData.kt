/*
 * Gson-mapped personal record with six string fields whose JSON keys match the property names.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

data class SwissPassMobileData(
    @SerializedName("lastname") val lastname: String,
    @SerializedName("firstname") val firstname: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("baseCardNumber") val baseCardNumber: String,
    @SerializedName("customerNumber") val customerNumber: String)

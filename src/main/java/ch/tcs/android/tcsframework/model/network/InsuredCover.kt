/*
 * Gson model for one cover entry, mapping hyphenated JSON keys to camelCase properties; every
 * field is nullable and dates stay raw strings.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class InsuredCover(
    @SerializedName("cover-code") val coverCode: String?,
    @SerializedName("cover-designation") val coverDesignation: String?,
    @SerializedName("start-date") val startDate: String?,
    @SerializedName("end-date") val endDate: String?,
    @SerializedName("mandatory") val mandatory: Boolean?
)

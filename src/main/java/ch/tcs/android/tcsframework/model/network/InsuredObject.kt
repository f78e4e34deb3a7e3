/*
 * Holds one insured object read by Gson from hyphenated JSON keys, including its nested list of
 * InsuredCover entries; every field may be null.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class InsuredObject(
    @SerializedName("insured-object-id")  val insuredObjectId: String?,
    @SerializedName("insured-object-type")  val insuredObjectType: String?,
    @SerializedName("physical-person-id")  val physicalPersonId: String?,
    @SerializedName("insured-covers")  val insuredCovers: List<InsuredCover>?
)

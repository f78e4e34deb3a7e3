/*
 * Push category with a line name in DE, IT and FR variants mapped by Gson.
 */
package ch.tcs.android.traffic2020.model.push

import com.google.gson.annotations.SerializedName

data class CarTrainPushCategory(
    @SerializedName("Linie - DE")
    val lineDE: String,
    @SerializedName("Linie - IT")
    val lineIT: String,
    @SerializedName("Linie - FR")
    val lineFR: String
) : BasePushCategory()

/*
 * Push category with canton names in three language variants; data-class equality uses only these
 * names, ignoring inherited fields.
 */
package ch.tcs.android.traffic2020.model.push

import com.google.gson.annotations.SerializedName

data class KantonPushCategory(
    @SerializedName("Kanton - DE")
    val kantonNameDE: String,
    @SerializedName("Kanton - IT")
    val kantonNameIT: String,
    @SerializedName("Kanton - FR")
    val kantonNameFR: String
) : BasePushCategory()

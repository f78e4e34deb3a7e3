/*
 * Serializable base for push categories, holding Gson-mapped section names in DE, IT and FR
 * variants and a category ID, plus a subscription flag.
 */
package ch.tcs.android.traffic2020.model.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BasePushCategory : Serializable {
    @SerializedName("Push-Streckenabschnitt - DE")
    var pathSectionDE: String? = null
    @SerializedName("Push-Streckenabschnitt - IT")
    var pathSectionIT: String? = null
    @SerializedName("Push-Streckenabschnitt - FR")
    var pathSectionFR: String? = null
    @SerializedName("FNA-Wert")
    var categoryId: String? = null
    /**
     * Without SerializedName, Gson maps this field only from a key named isSubscribed; if absent
     * it stays false.
     */
    var isSubscribed = false

    override fun toString(): String {
        return "BasePushCategory(pathSectionDE=$pathSectionDE, pathSectionIT=$pathSectionIT, pathSectionFR=$pathSectionFR, categoryId=$categoryId, isSubscribed=$isSubscribed)"
    }

}

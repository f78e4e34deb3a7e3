/*
 * Gson-mapped motorway push category with route descriptions in three language variants, added to
 * the inherited section names and ID.
 */
package ch.tcs.android.traffic2020.model.push

import com.google.gson.annotations.SerializedName

/**
 * The description keys have two spaces before the dash and must match the JSON text exactly.
 */
data class AutobahnPushCategory(
    @SerializedName("Autobahn")
    var autobahn: String,
    @SerializedName("Routenbeschreibung  - DE")
    var routeDescrtiptionDE: String,
    @SerializedName("Routenbeschreibung  - IT")
    var routeDescrtiptionIT: String,
    @SerializedName("Routenbeschreibung  - FR")
    var routeDescrtiptionFR: String
) : BasePushCategory() {

    /**
     * Replaces the generated data-class text and also lists only these four fields, not the
     * inherited ones.
     */
    override fun toString(): String {
        return "AutobahnPushCategory(autobahn=$autobahn, routeDescrtiptionDE=$routeDescrtiptionDE, routeDescrtiptionIT=$routeDescrtiptionIT, routeDescrtiptionFR=$routeDescrtiptionFR)"
    }
}

/*
 * Gson-mapped push category for a motorway, adding the motorway label and a route description in
 * German, French and Italian to the shared base fields.
 */
package com.valneZa.viasuisse.vo;

import com.google.gson.annotations.SerializedName;

public class AutobahnPushCategory extends BasePushCategory {

    @SerializedName("Autobahn")
    public String autobahn;

    @SerializedName("Routenbeschreibung  - DE")
    public String routeDescrtiptionDE;

    @SerializedName("Routenbeschreibung  - FR")
    public String routeDescrtiptionFR;

    @SerializedName("Routenbeschreibung  - IT")
    public String routeDescrtiptionIT;
}

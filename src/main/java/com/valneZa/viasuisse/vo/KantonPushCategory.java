/*
 * Gson-mapped push category for a canton, adding the canton name in German, French and Italian to
 * the base fields.
 */
package com.valneZa.viasuisse.vo;

import com.google.gson.annotations.SerializedName;

public class KantonPushCategory extends BasePushCategory {

    @SerializedName("Kanton - DE")
    public String kantonNameDE;

    @SerializedName("Kanton - FR")
    public String kantonNameFR;

    @SerializedName("Kanton - IT")
    public String kantonNameIT;
}

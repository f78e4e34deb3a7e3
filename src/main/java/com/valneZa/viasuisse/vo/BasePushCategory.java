/*
 * Shared Gson-mapped fields of a push category: an id and a section name in each of three
 * languages, plus a subscription flag.
 */
package com.valneZa.viasuisse.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasePushCategory implements Serializable {

    @SerializedName("FNA-Wert")
    public String categoryId;

    @SerializedName("Push-Streckenabschnitt - DE")
    public String pathSectionDE; // "group" that category belongs to (kanton or autobahn)

    @SerializedName("Push-Streckenabschnitt - FR")
    public String pathSectionFR;

    @SerializedName("Push-Streckenabschnitt - IT")
    public String pathSectionIT;

    /**
     * Has no SerializedName, so Gson matches it by its own field name; it is false until set.
     */
    public boolean isSubscribed;
}

/*
 * Holds extra text about a point of interest, read from JSON: a classification, a hex color, and
 * per-language description and opening entries. getDescription picks one description for a
 * requested language.
 */
package com.bratatix.sdk.models.pois.additional_info;

import com.bratatix.sdk.models.user_pref.Language;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Details implements Serializable {

    private String classification;

    /**
     * Mapped from the JSON key "color_hex".
     */
    @JsonProperty("color_hex")
    private String color;

    @JsonProperty("description")
    private List<Text> descriptions;

    @JsonProperty("opening")
    private List<Text> openingInfo;

    /**
     * Returns the text of the first description whose language code equals the requested one. If
     * none does, it returns the last English entry seen, and otherwise null. With descriptions in
     * en and fr, asking for fr gives the fr text and asking for de gives the en text. language
     * must not be null.
     */
    public String getDescription(Language language) {
        if (descriptions == null || descriptions.isEmpty())
            return null;

        // Falls back to the English description when none matches the requested language
        int engDesc = -1;

        for (int i = 0; i < descriptions.size(); i++) {
            Text desc = descriptions.get(i);

            if (desc.getLang().equals(language.getISO2LangCode()))
                return desc.getText();
            else if (desc.getLang().equals(Language.EN.getISO2LangCode()))
                engDesc = i;
        }

        if (engDesc >= 0)
            return descriptions.get(engDesc).getText();
        else
            return null;
    }

    public String getClassification() {
        return classification;
    }

    public String getColor() {
        return color;
    }

    public List<Text> getDescriptions() {
        return descriptions;
    }

    public List<Text> getOpeningInfo() {
        return openingInfo;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDescriptions(List<Text> descriptions) {
        this.descriptions = descriptions;
    }

    public void setOpeningInfo(List<Text> openingInfo) {
        this.openingInfo = openingInfo;
    }
}

/*
 * Jackson holder that pairs a lang code with one text string, so each language arrives as its own
 * entry. Both stay null when absent, and unknown properties are ignored.
 */
package com.bratatix.sdk.models.pois.additional_info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A POI text (description or opening information) in one language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Text implements Serializable {

    private String lang;
    private String text;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

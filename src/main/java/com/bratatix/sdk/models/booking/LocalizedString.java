/*
 * Pairs a text value with the ELanguageCode it is written in. Jackson fills it through the empty
 * constructor and setters, and either part left null is omitted when written. Nothing checks that
 * the value matches the language.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.ELanguageCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LocalizedString implements Serializable {
    private ELanguageCode lang;
    private String value;

    public LocalizedString() {
    }

    public LocalizedString(ELanguageCode lang, String value) {
        this.lang = lang;
        this.value = value;
    }

    public ELanguageCode getLang() {
        return lang;
    }

    public String getValue() {
        return value;
    }

    public void setLang(ELanguageCode lang) {
        this.lang = lang;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

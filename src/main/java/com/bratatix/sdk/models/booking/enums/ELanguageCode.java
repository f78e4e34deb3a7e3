/*
 * Maps each language constant to its hyphenated code through getLanguageCode(), so de_ch yields
 * "de-ch" while its name() stays "de_ch".
 */
package com.bratatix.sdk.models.booking.enums;

public enum ELanguageCode {
    en_us("en-us"),
    fr_ch("fr-ch"),
    de_ch("de-ch"),
    de_de("de-de");

    private final String languageCode;

    ELanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }
}

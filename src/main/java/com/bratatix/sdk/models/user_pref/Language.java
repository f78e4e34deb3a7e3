/*
 * Supported languages, each with its two-letter code and a cyclic successor.
 */
package com.bratatix.sdk.models.user_pref;

public enum Language {
    EN,
    DE,
    FR;

    private static Language[] vals = values();

    public String getISO2LangCode() {
        switch (this) {
            case DE:
                return "de";
            case FR:
                return "fr";
            case EN:
            default:
                return "en";
        }
    }
    public Language next() {
        // Wraps around: FR has ordinal 2, (2+1)%3 is 0, so FR.next() is EN.
        return vals[(this.ordinal()+1) % vals.length];
    }
}

/*
 * Jackson holder that pairs a language code with a name, so one place can come as several entries
 * in different languages. Unknown properties are ignored.
 */
package com.bratatix.sdk.models.places;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A place's name in one language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaceName implements Serializable {

    private String lang;
    private String name;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

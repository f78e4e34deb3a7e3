/*
 * Jackson holder for one name and value pair among an offer's sale parameters. Both are plain
 * strings that stay null until set, and unknown JSON properties are ignored.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A sale parameter of a Nova offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NovaSaleParameter implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Jackson data holder for one fare rule's title and description, both null until set. Unknown JSON
 * properties are skipped, so extra fields from the backend don't break parsing.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A fare rule of a provider's offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FareRule implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

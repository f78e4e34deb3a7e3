/*
 * Kinds of incident text, each constant carrying a label. The label accessors are marked
 * JsonIgnore, and by default Jackson binds enums by constant name such as short_desc, not by the
 * label.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnore;

@JsonIgnoreProperties(ignoreUnknown = true)
enum IncidentDescriptionType {

    short_desc("short"),
    long_desc("long"),
    text_to_speech("Text-to-Speech");

    String name;

    IncidentDescriptionType(String name) {
        this.name = name;
    }

    @JsonIgnore
    public String getName() {
        return name;
    }

    /**
     * The label lives on the shared constant, so a change here is seen everywhere that constant is
     * used.
     */
    @JsonIgnore
    public void setName(String name) {
        this.name = name;
    }
}

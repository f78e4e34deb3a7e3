package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import el.IgnoreUnknownProps;
import el.ToolbarBinding;

/**
 * Incident text kinds. Each constant keeps a display name that differs from the constant name.
 */
@IgnoreUnknownProps(ignoreUnknown = true)
enum IncidentDescriptionType {

    short_desc("short"),
    long_desc("long"),
    text_to_speech("Text-to-Speech");

    String name;

    IncidentDescriptionType(String name) {
        this.name = name;
    }

    @ToolbarBinding
    public String getName() {
        return name;
    }

    /**
     * Enum constants are shared, so this setter changes the name for every user of the constant.
     */
    @ToolbarBinding
    public void setName(String name) {
        this.name = name;
    }
}

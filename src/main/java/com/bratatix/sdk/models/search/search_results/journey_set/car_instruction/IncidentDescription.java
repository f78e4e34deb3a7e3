/*
 * Package-private holder for one incident text and its IncidentDescriptionType. CarIncident keeps
 * these in an array and reads desc from positions 0 and 1.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
class IncidentDescription implements Serializable {

    private String desc;

    private IncidentDescriptionType type;

    public IncidentDescription() {
        super();
    }

    public String getDesc() {
        return desc;
    }

    public IncidentDescriptionType getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(IncidentDescriptionType type) {
        this.type = type;
    }
}

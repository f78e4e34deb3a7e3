/*
 * Holds one traffic incident on a car route: an array of descriptions plus integer severity and
 * type codes, bound from JSON with unknown keys ignored. The two string getters pick descriptions
 * by array position, not by their IncidentDescriptionType.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarIncident implements Serializable {

    IncidentDescription[] description;

    private int severity;

    private int type;

    public CarIncident() {
        super();
    }

    public IncidentDescription[] getDescription() {
        return description;
    }

    /**
     * Reads position 1 and getShortDescriptionStr reads position 0, so both need an array of at
     * least two entries; a shorter array throws ArrayIndexOutOfBoundsException and a null array
     * throws NullPointerException.
     */
    public String getDescriptionStr() {
        return description[1].getDesc();
    }

    public int getSeverity() {
        return severity;
    }

    public String getShortDescriptionStr() {
        return description[0].getDesc();
    }

    public int getType() {
        return type;
    }

    public void setDescription(IncidentDescription[] description) {
        this.description = description;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public void setType(int type) {
        this.type = type;
    }
}

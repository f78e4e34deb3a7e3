/*
 * Instructions for one leg of a car route: incidents, ordered maneuvers and a shape string, bound
 * from JSON with unknown keys ignored. CarInstruction reads the maneuvers and shape of the first
 * leg and writes running lengths into those maneuvers.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
class LegInstructions implements Serializable {

    private List<CarIncident> incidents;

    private List<Maneuver> maneuvers;

    private String shape;

    public LegInstructions() {
        super();
    }

    public List<CarIncident> getIncidents() {
        return incidents;
    }

    public List<Maneuver> getManeuvers() {
        return maneuvers;
    }

    public String getShape() {
        return shape;
    }

    public void setIncidents(List<CarIncident> incidents) {
        this.incidents = incidents;
    }

    public void setManeuvers(List<Maneuver> maneuvers) {
        this.maneuvers = maneuvers;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }
}

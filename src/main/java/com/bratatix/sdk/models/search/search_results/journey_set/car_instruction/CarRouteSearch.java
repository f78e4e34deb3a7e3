/*
 * Holds only the id of a car routing search and ignores unknown JSON properties; with no setter,
 * no other code here ever changes the id.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A realtime car routing search as the backend creates it; its id reads the status, route and
 * turn-by-turn instructions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarRouteSearch implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}

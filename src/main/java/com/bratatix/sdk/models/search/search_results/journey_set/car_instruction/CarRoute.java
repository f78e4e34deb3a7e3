/*
 * Pairs a RouteSet with a car_instruction Status for one car route result, bound from JSON with
 * unknown keys ignored.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarRoute implements Serializable {

    private RouteSet routeSet;

    /**
     * Same-package Status enum: pending, busy, error or done.
     */
    private Status status;

    public CarRoute() {
        super();
    }

    public RouteSet getRouteSet() {
        return routeSet;
    }

    public Status getStatus() {
        return status;
    }

    public void setRouteSet(RouteSet routeSet) {
        this.routeSet = routeSet;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

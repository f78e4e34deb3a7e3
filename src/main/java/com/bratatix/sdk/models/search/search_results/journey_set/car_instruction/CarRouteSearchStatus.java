/*
 * Reports the progress of a car route search: an overall status, a separate status for the routes,
 * and a float progress value. Unlike its siblings it carries no ignore-unknown annotation, so
 * unknown JSON keys are handled by the mapper's own settings.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

public class CarRouteSearchStatus {

    private Status routesStatus;

    private float searchProgress;

    private Status status;

    public CarRouteSearchStatus() {
        super();
    }

    public Status getRoutesStatus() {
        return routesStatus;
    }

    public float getSearchProgress() {
        return searchProgress;
    }

    public Status getStatus() {
        return status;
    }

    public void setRoutesStatus(Status routesStatus) {
        this.routesStatus = routesStatus;
    }

    public void setSearchProgress(float searchProgress) {
        this.searchProgress = searchProgress;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

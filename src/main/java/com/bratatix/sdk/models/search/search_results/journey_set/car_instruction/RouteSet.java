/*
 * Summary of a car route: travel times with and without congestion, abnormality minutes, average
 * speed, total distance, incidents and an optional raw route. Bound from JSON with unknown keys
 * ignored; the raw route comes from the snake_case key "raw_route". getRouteSpeedBuckets reaches
 * through the raw route so callers need not check it for null themselves.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RouteSet implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    int abnormalityMinutes;

    int averageSpeed;

    List<CarIncident> incidents;

    @JsonProperty("raw_route")
    RawRoute rawRoute;

    /**
     * Kept as a string, so no unit or numeric parsing is applied here.
     */
    String totalDistance;

    int travelTimeMinutes;

    int uncongestedTravelTimeMinutes;

    public RouteSet() {
        super();
    }

    /**
     * Returns null when no raw route was bound, or whatever the raw route holds, which may itself
     * be null. As a public getter, Jackson also writes it out as a routeSpeedBuckets property.
     */
    public RouteSpeedBucket[] getRouteSpeedBuckets() {
        if (getRawRoute() != null)
            return getRawRoute().getRouteSpeedBuckets();
        else
            return null;
    }

    public int getAbnormalityMinutes() {
        return abnormalityMinutes;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public List<CarIncident> getIncidents() {
        return incidents;
    }

    public RawRoute getRawRoute() {
        return rawRoute;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public int getTravelTimeMinutes() {
        return travelTimeMinutes;
    }

    public int getUncongestedTravelTimeMinutes() {
        return uncongestedTravelTimeMinutes;
    }

    public void setAbnormalityMinutes(int abnormalityMinutes) {
        this.abnormalityMinutes = abnormalityMinutes;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setIncidents(List<CarIncident> incidents) {
        this.incidents = incidents;
    }

    public void setRawRoute(RawRoute rawRoute) {
        this.rawRoute = rawRoute;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTravelTimeMinutes(int travelTimeMinutes) {
        this.travelTimeMinutes = travelTimeMinutes;
    }

    public void setUncongestedTravelTimeMinutes(int uncongestedTravelTimeMinutes) {
        this.uncongestedTravelTimeMinutes = uncongestedTravelTimeMinutes;
    }
}

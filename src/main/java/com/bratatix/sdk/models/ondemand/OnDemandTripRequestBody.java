/*
 * Carries the route and timing fields of an on-demand trip under snake_case JSON keys, a subset of
 * OnDemandTripRequest without the id, user or status flags, and has no logic beyond getters and
 * setters.
 */
package com.bratatix.sdk.models.ondemand;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnDemandTripRequestBody implements Serializable {
    /**
     * Each key is fixed in snake_case, unlike the camelCase keys of OnDemandTripRequest, so JSON
     * written for one class leaves the other's fields null when read, since unknown keys are
     * ignored.
     */
    @JsonProperty("arrival_station_id")
    String arrivalStationId;
    @JsonProperty("arrival_station_name")
    String arrivalStationName;
    @JsonProperty("arrival_time")
    String arrivalTime;
    @JsonProperty("departure_station_id")
    String departureStationId;
    @JsonProperty("departure_station_name")
    String departureStationName;
    /**
     * Plain text with no format check here; nothing in this class converts it, so whoever fills it
     * decides its format.
     */
    @JsonProperty("departure_time")
    String departureTime;
    @JsonProperty("line_name")
    String lineName;

    public String getArrivalStationId() {
        return arrivalStationId;
    }

    public String getArrivalStationName() {
        return arrivalStationName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureStationId() {
        return departureStationId;
    }

    public String getDepartureStationName() {
        return departureStationName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getLineName() {
        return lineName;
    }

    public void setArrivalStationId(String arrivalStationId) {
        this.arrivalStationId = arrivalStationId;
    }

    public void setArrivalStationName(String arrivalStationName) {
        this.arrivalStationName = arrivalStationName;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDepartureStationId(String departureStationId) {
        this.departureStationId = departureStationId;
    }

    public void setDepartureStationName(String departureStationName) {
        this.departureStationName = departureStationName;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}

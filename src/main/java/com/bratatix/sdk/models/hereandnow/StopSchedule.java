/*
 * The schedule for one stop. Jackson fills its next departures, its operators, its routes (as
 * PTRouteInfo) and its station from the JSON keys named in @JsonProperty, ignoring all other keys.
 * Each getter returns the stored value, or null when its key was absent.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopSchedule implements Serializable {

    /**
     * Unlike PublicTransportInfo.setNextDeparturesInfo, this class sets no back-reference from the
     * departures to a stop.
     */
    @JsonProperty("next_departures")
    private List<NextDepartureInfo> nextDepartureInfos;

    @JsonProperty("operators")
    private List<Operator> operators;

    @JsonProperty("routes")
    private List<PTRouteInfo> routesServingStop;

    /**
     * StationInfo has no fields, so this only records whether a "station" object was present.
     */
    @JsonProperty("station")
    private StationInfo stationInfo;

    public List<NextDepartureInfo> getNextDepartureInfos() {
        return nextDepartureInfos;
    }

    public List<Operator> getOperators() {
        return operators;
    }

    public List<PTRouteInfo> getRoutesServingStop() {
        return routesServingStop;
    }

    public StationInfo getStationInfo() {
        return stationInfo;
    }

    public void setNextDepartureInfos(List<NextDepartureInfo> nextDepartureInfos) {
        this.nextDepartureInfos = nextDepartureInfos;
    }

    public void setOperators(List<Operator> operators) {
        this.operators = operators;
    }

    public void setRoutesServingStop(List<PTRouteInfo> routesServingStop) {
        this.routesServingStop = routesServingStop;
    }

    public void setStationInfo(StationInfo stationInfo) {
        this.stationInfo = stationInfo;
    }
}

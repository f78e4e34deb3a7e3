/*
 * One leg of a route, from an origin stop to a destination stop. It holds the scheduled times as
 * strings, the stop and route ids, and optional realtime data. Some state does not come from the
 * API JSON: the resolved stop objects, which are never filled by Jackson, plus a vehicle icon
 * flag, a position update timer and a margin. The delay getters read the realtime schedule and
 * give 0 when it is missing.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Timer;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleStopPair implements Serializable {
    @JsonProperty("destination_arrival_time")
    String destinationArrivalTime;

    @JsonProperty("destination_departure_time")
    String destinationDepartureTime;

    /**
     * Not filled during deserialization. It stays null until setDestinationStop is called, and
     * only destinationStopId comes from JSON.
     */
    @JsonIgnore
    PTRouteInfo.StopServedByRoute destinationStop;

    @JsonProperty("destination_onestop_id")
    String destinationStopId;

    /**
     * Bound to "origin_arrival_time". The field and its accessors keep the spelling "Arival".
     */
    @JsonProperty("origin_arrival_time")
    String originArivalTime;

    @JsonProperty("origin_departure_time")
    String originDepartureTime;

    /**
     * Like destinationStop, this is never filled during deserialization and only changes through
     * its setter.
     */
    @JsonIgnore
    PTRouteInfo.StopServedByRoute originStop;

    @JsonProperty("origin_onestop_id")
    String originStopId;

    @JsonProperty("realtime")
    private RealtimeInfo realtimeInfo;

    @JsonProperty("route_onestop_id")
    String routeId;

    private boolean hasVehicleIcon;

    /**
     * java.util.Timer is not Serializable, so the field is transient. Without that, Java
     * serialization of this object would fail. After deserialization the field is null.
     */
    private transient Timer updateVehiclePositionTimer;

    /**
     * A boxed Integer, so null can mean no margin has been set.
     */
    private Integer vehicleMarginTop;

    /**
     * Without realtime data the delay is 0. With realtime data but no "schedules", the delay is
     * also 0.
     */
    public int getArrivalDelaySec() {
        // With realtime data whose schedule has an arrival of 120, this returns 120. A result of 0
        // does not tell an on-time arrival apart from missing data.
        if (realtimeInfo == null || realtimeInfo.getScheduleTime() == null) return 0;
        return realtimeInfo.getScheduleTime().getArrivalTimeDelaySec();
    }

    /**
     * Same rules as getArrivalDelaySec: 0 without realtime data, and 0 if realtime data has no
     * schedule.
     */
    public int getDepartureDelaySec() {
        // A departure of -30 in the schedule is returned as -30, since no clamping is applied.
        if (realtimeInfo == null || realtimeInfo.getScheduleTime() == null) return 0;
        return realtimeInfo.getScheduleTime().getDepartureTimeDelaySec();
    }

    public String getDestinationArrivalTime() {
        return destinationArrivalTime;
    }

    public String getDestinationDepartureTime() {
        return destinationDepartureTime;
    }

    public PTRouteInfo.StopServedByRoute getDestinationStop() {
        return destinationStop;
    }

    public String getDestinationStopId() {
        return destinationStopId;
    }

    public String getOriginArivalTime() {
        return originArivalTime;
    }

    public String getOriginDepartureTime() {
        return originDepartureTime;
    }

    public PTRouteInfo.StopServedByRoute getOriginStop() {
        return originStop;
    }

    public String getOriginStopId() {
        return originStopId;
    }

    public RealtimeInfo getRealtimeInfo() {
        return realtimeInfo;
    }

    public String getRouteId() {
        return routeId;
    }

    /**
     * Null until setUpdateVehiclePositionTimer is called, and again after Java deserialization.
     */
    public Timer getUpdateVehiclePositionTimer() {
        return updateVehiclePositionTimer;
    }

    public Integer getVehicleMarginTop() {
        return vehicleMarginTop;
    }

    public boolean isHasVehicleIcon() {
        return hasVehicleIcon;
    }

    public void setDestinationArrivalTime(String destinationArrivalTime) {
        this.destinationArrivalTime = destinationArrivalTime;
    }

    public void setDestinationDepartureTime(String destinationDepartureTime) {
        this.destinationDepartureTime = destinationDepartureTime;
    }

    public void setDestinationStop(PTRouteInfo.StopServedByRoute destinationStop) {
        this.destinationStop = destinationStop;
    }

    public void setDestinationStopId(String destinationStopId) {
        this.destinationStopId = destinationStopId;
    }

    public void setHasVehicleIcon(boolean hasVehicleIcon) {
        this.hasVehicleIcon = hasVehicleIcon;
    }

    public void setOriginArivalTime(String originArivalTime) {
        this.originArivalTime = originArivalTime;
    }

    public void setOriginDepartureTime(String originDepartureTime) {
        this.originDepartureTime = originDepartureTime;
    }

    public void setOriginStop(PTRouteInfo.StopServedByRoute originStop) {
        this.originStop = originStop;
    }

    public void setOriginStopId(String originStopId) {
        this.originStopId = originStopId;
    }

    public void setRealtimeInfo(RealtimeInfo realtimeInfo) {
        this.realtimeInfo = realtimeInfo;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setUpdateVehiclePositionTimer(Timer updateVehiclePositionTimer) {
        this.updateVehiclePositionTimer = updateVehiclePositionTimer;
    }

    public void setVehicleMarginTop(Integer vehicleMarginTop) {
        this.vehicleMarginTop = vehicleMarginTop;
    }
}

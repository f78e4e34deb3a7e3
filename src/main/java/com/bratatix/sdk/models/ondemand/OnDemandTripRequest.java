/*
 * Represents one on-demand trip request read from JSON, with camelCase keys fixed by JsonProperty
 * on each field. Besides plain accessors it offers one derived check, isInThePast, which compares
 * the departure time with the current clock.
 */
package com.bratatix.sdk.models.ondemand;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnDemandTripRequest implements Serializable {
    /**
     * Primitive flags and ids: a key missing from the JSON leaves false or 0, which cannot be told
     * apart from an explicit false or 0.
     */
    @JsonProperty("accepted")
    boolean accepted;
    @JsonProperty("arrivalStationId")
    String arrivalStationId;
    @JsonProperty("arrivalStationName")
    String arrivalStationName;
    @JsonProperty("arrivalTime")
    String arrivalTime;
    @JsonProperty("cancelled")
    boolean cancelled;
    @JsonProperty("createdAt")
    String createdAt;
    @JsonProperty("departureStationId")
    String departureStationId;
    @JsonProperty("departureStationName")
    String departureStationName;
    /**
     * Kept as raw text; isInThePast is the only place it is parsed, so its format must match the
     * pattern used there.
     */
    @JsonProperty("departureTime")
    String departureTime;
    @JsonProperty("id")
    int id;
    @JsonProperty("lineName")
    String lineName;
    @JsonProperty("userId")
    int userId;

    public String getArrivalStationId() {
        return arrivalStationId;
    }

    public String getArrivalStationName() {
        return arrivalStationName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public int getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    public int getUserId() {
        return userId;
    }


    public boolean isAccepted() {
        return accepted;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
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

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns true only when departureTime parses with the pattern below and lies before now. A
     * null, empty or differently formatted value returns false, so a caller cannot tell an
     * unparseable time from a future one. For example, a departure written with this pattern one
     * minute before now returns true, while a bare "08:30" fails to parse and returns false.
     */
    public boolean isInThePast() {
        // A new formatter per call, since SimpleDateFormat keeps mutable state and cannot be
        // shared across threads. It reads the text in the default time zone, and parse stops at
        // the end of the pattern, so any trailing zone suffix is ignored.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            // The local variable shadows the field; this.departureTime is the raw string being
            // parsed.
            Date departureTime = dateFormat.parse(this.departureTime);
            return departureTime.before(new Date());
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Describes one stop passed on a leg: arrival and departure times, a free-form location map, the
 * platform and the station. It is read from JSON with unknown keys ignored.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PassListItem implements Serializable {
    private Date arrival;
    private Date departure;
    private HashMap<String, Object> location;
    private String platform;
    private PasslistStation station;

    public Date getArrival() {
        return arrival;
    }
    public Date getDeparture() {
        return departure;
    }
    public HashMap<String, Object> getLocation() {
        return location;
    }
    public String getPlatform() {
        return platform;
    }
    public PasslistStation getStation() {
        return station;
    }
    /**
     * Requires a station: when station is null this throws NullPointerException instead of
     * returning null.
     */
    public String getStationName(){
        return station.getName();
    }
    public void setArrival(Date arrival) {
        this.arrival = arrival;
    }
    public void setDeparture(Date departure) {
        this.departure = departure;
    }
    public void setLocation(HashMap<String, Object> location) {
        this.location = location;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setStation(PasslistStation station) {
        this.station = station;
    }
}

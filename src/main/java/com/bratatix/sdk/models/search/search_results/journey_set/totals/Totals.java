/*
 * Groups six Entry values, one each for available time, CO2, distance, duration, price and
 * productivity, and each of those carries outbound, inbound and total parts. Jackson binds each
 * nested object by key and ignores unknown keys. A measure absent from the JSON stays null, so
 * callers must null-check each getter.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.totals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Totals and its Entry fields both implement Serializable, so a whole Totals can be written with
 * Java serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Totals implements Serializable {
    private Entry availableTime;
    private Entry co2;
    private Entry distance;
    private Entry duration;
    private Entry price;
    private Entry productivity;

    public Entry getAvailableTime() {
        return availableTime;
    }

    public Entry getCo2() {
        return co2;
    }

    public Entry getDistance() {
        return distance;
    }

    public Entry getDuration() {
        return duration;
    }

    public Entry getPrice() {
        return price;
    }

    public Entry getProductivity() {
        return productivity;
    }

    public void setAvailableTime(Entry availableTime) {
        this.availableTime = availableTime;
    }

    public void setCo2(Entry co2) {
        this.co2 = co2;
    }

    public void setDistance(Entry distance) {
        this.distance = distance;
    }

    public void setDuration(Entry duration) {
        this.duration = duration;
    }

    public void setPrice(Entry price) {
        this.price = price;
    }

    public void setProductivity(Entry productivity) {
        this.productivity = productivity;
    }
}

/*
 * Holds one route's estimated figures: CO2, distance, price, price_chf, and the total, outbound
 * and inbound durations. Jackson binds them and ignores unknown keys.
 */
package com.bratatix.sdk.models.search.search_results.route_set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unlike Entry and Totals, this class does not implement Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Estimates {
    private double co2;
    private double distance;
    /**
     * Durations are whole ints while the other figures are doubles; a missing key leaves any of
     * them at 0.
     */
    private int duration;
    private int durationInbound;
    private int durationOutbound;
    private double price;
    /**
     * The accessors keep the underscore, so the bean property is named price_chf.
     */
    private double price_chf;

    public double getCo2() {
        return co2;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getDurationInbound() {
        return durationInbound;
    }

    public int getDurationOutbound() {
        return durationOutbound;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_chf() {
        return price_chf;
    }

    public void setCo2(double co2) {
        this.co2 = co2;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationInbound(int durationInbound) {
        this.durationInbound = durationInbound;
    }

    public void setDurationOutbound(int durationOutbound) {
        this.durationOutbound = durationOutbound;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_chf(double price_chf) {
        this.price_chf = price_chf;
    }
}

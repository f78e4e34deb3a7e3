/*
 * Serializable holder for one latitude/longitude pair that Jackson fills through the setters,
 * skipping unknown JSON properties. Both values are 0.0 until set.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * One point of a polyline.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Coordinate implements Serializable {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}

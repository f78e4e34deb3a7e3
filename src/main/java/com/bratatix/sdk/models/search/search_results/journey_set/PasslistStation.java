/*
 * Serializable record of one passed station: an id and a name plus its latitude and longitude,
 * filled through the setters while unknown JSON properties are ignored.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A station that a public-transport leg passes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PasslistStation implements Serializable {

    private String id;
    private String name;
    /**
     * The coordinates are primitive doubles, so a station whose JSON omits them reads as 0.0
     * rather than null, while id and name stay null.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

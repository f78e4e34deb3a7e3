/*
 * Jackson holder for a GeoJSON type string and its coordinate array. getCoordinates returns the
 * stored array itself, so changing its entries changes this object.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Where a nearby transport is: a GeoJSON point, coordinates as [longitude, latitude].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Geometry implements Serializable {

    private String type;
    private double[] coordinates;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }
}

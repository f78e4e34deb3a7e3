/*
 * One stretch of a route sharing a speed bucket: an integer bucket plus its points. getPolylines
 * hands back the coordinates of those points directly.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.bratatix.sdk.models.search.search_results.journey_set.Coordinate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RouteSpeedBucket implements Serializable {

    private Points points;

    private int speedBucket;

    public RouteSpeedBucket() {
        super();
    }

    public Points getPoints() {
        return points;
    }

    /**
     * Throws NullPointerException when no points were bound.
     */
    public List<Coordinate> getPolylines() {
        return points.getCoordinates();
    }

    public int getSpeedBucket() {
        return speedBucket;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public void setSpeedBucket(int speedBucket) {
        this.speedBucket = speedBucket;
    }
}

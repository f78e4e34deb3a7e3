/*
 * Wraps the coordinate list of one speed bucket; PolylineDeserializer turns the JSON value into
 * Coordinate objects instead of Jackson's default list mapping.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.bratatix.sdk.models.search.search_results.journey_set.Coordinate;
import com.bratatix.sdk.utils.deserializers.PolylineDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.List;

/**
 * The points of a route speed bucket, as [latitude, longitude] pairs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Points implements Serializable {
    /**
     * The list stays null when the JSON has no coordinates property, because the deserializer is
     * then never called.
     */
    @JsonDeserialize(using = PolylineDeserializer.class)
    private List<Coordinate> coordinates;

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }
}

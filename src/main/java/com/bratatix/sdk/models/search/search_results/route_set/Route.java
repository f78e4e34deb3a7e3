/*
 * Holds one route: its id, its estimates and its ordered list of segments.
 */
package com.bratatix.sdk.models.search.search_results.route_set;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Route {
    private Estimates estimates;
    private String id;
    /**
     * JsonIgnore stops Jackson from reading or writing segments, so they arrive only through
     * setSegments; the initial empty list keeps getSegments non-null until null is set.
     */
    @JsonIgnore
    private List<RouteSegment> segments = new ArrayList<>();

    public Estimates getEstimates() {
        return estimates;
    }

    public String getId() {
        return id;
    }

    public List<RouteSegment> getSegments() {
        return segments;
    }

    public void setEstimates(Estimates estimates) {
        this.estimates = estimates;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSegments(List<RouteSegment> segments) {
        this.segments = segments;
    }
}

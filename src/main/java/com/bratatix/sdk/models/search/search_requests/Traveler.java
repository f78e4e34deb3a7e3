/*
 * Part of a search request that holds two places, set only through the two-argument constructor;
 * the empty constructor is for Jackson. Under NON_NULL, a missing from or to is left out of the
 * JSON.
 */
package com.bratatix.sdk.models.search.search_requests;

import com.bratatix.sdk.models.places.Place;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One traveler of a search: where the trip starts and where it ends.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Traveler {
    private Place from;
    private Place to;

    public Traveler() {
    }

    public Traveler(Place from, Place to) {
        this.from = from;
        this.to = to;
    }

    public Place getFrom() {
        return from;
    }

    public Place getTo() {
        return to;
    }
}

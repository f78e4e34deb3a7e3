/*
 * Describes one leg of a route: its id, a type string, the transport types used, and its from and
 * to places.
 */
package com.bratatix.sdk.models.search.search_results.route_set;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.TransportType;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RouteSegment {
    /**
     * The from and to places are marked with JsonIgnore, the same annotation used on the RouteSet and
     * Route collections.
     */
    @JsonIgnore
    private Place from;
    private String id;
    /**
     * Like from, this is filled only through its setter, since Jackson skips it.
     */
    @JsonIgnore
    private Place to;
    /**
     * Bound from JSON as a list of TransportType values; it stays null when the key is absent.
     */
    private List<TransportType> transports;
    /**
     * Kept as free text; nothing checks it against a fixed set of values.
     */
    private String type;

    public Place getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public Place getTo() {
        return to;
    }

    public List<TransportType> getTransports() {
        return transports;
    }

    public String getType() {
        return type;
    }

    public void setFrom(Place from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTo(Place to) {
        this.to = to;
    }

    public void setTransports(List<TransportType> transports) {
        this.transports = transports;
    }

    public void setType(String type) {
        this.type = type;
    }
}

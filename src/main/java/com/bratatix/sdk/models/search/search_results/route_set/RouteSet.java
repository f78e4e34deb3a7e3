/*
 * Holds a search's routes together with a String-keyed map of places and a status.
 */
package com.bratatix.sdk.models.search.search_results.route_set;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.Status;
import com.bratatix.sdk.utils.deserializers.RouteSetDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Deserialization goes through RouteSetDeserializer instead of Jackson's default bean binding, so
 * that class decides how places, routes and status are filled.
 */
@JsonDeserialize(using = RouteSetDeserializer.class)
public class RouteSet {

    /**
     * JsonIgnore keeps default bean serialization from writing places and routes; only status is a
     * plain property.
     */
    @JsonIgnore
    private HashMap<String, Place> places;
    @JsonIgnore
    private List<Route> routes;
    private Status status;

    public HashMap<String, Place> getPlaces() {
        return places;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public Status getStatus() {
        return status;
    }

    public void setPlaces(HashMap<String, Place> places) {
        this.places = places;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

/*
 * Lists the transport kinds and sorts them two ways: isParking checks a category string, and
 * isPublicTransport checks membership in a fixed set.
 */
package com.bratatix.sdk.models.search.search_results;

import java.util.Arrays;

public enum TransportType {
    walking, bike, ebike, car, train, bus, subway, tram, boat, plane, shuttle, taxi, videoconference, carsharing,
    carrental, parkandr("parking"), carandpark, funicular, cableway, bikesharing, bikeandr, rochetaxi, swissrelimo,
    rocheshuttle, swissshuttle, airtrain, paleoshuttle, paleotrain, airtrainExt, genericpubtrans, airportparking,
    coach, carpooling, change, parking;

    private String category;

    /**
     * Only parkandr is built with a category, so this is true for parkandr alone. The constant
     * named parking has no category and answers false.
     */
    public boolean isParking() {
        return "parking".equals(category);
    }

    public boolean isPublicTransport() {
        // Builds a new list of the public modes on each call. Taxi, car and the bike kinds are not
        // in it.
        return Arrays.asList(train, bus, subway, tram, boat, shuttle, funicular, cableway, airtrain, paleoshuttle, paleotrain, genericpubtrans, coach, rocheshuttle, swissshuttle).contains(this);
    }

    TransportType () {}

    TransportType(String category) {
        this.category = category;
    }
}

/*
 * Lists the transport modes a search can ask for, each paired with the lowercase name returned by
 * getName.
 */
package com.bratatix.sdk.models.search;

public enum SearchTransportType {
    PUBLIC("public"), CAR("car"), TAXI("taxi"), PUBLIBIKE("publibike"), BIKE("bike"), MOBILITY("mobility");

    private String name;

    SearchTransportType() {}

    SearchTransportType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

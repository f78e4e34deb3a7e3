/*
 * Package-private holder for the speed-bucket array of a route, read through
 * RouteSet.getRouteSpeedBuckets.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
class RawRoute implements Serializable {

    private RouteSpeedBucket[] routeSpeedBuckets;

    public RouteSpeedBucket[] getRouteSpeedBuckets() {
        return routeSpeedBuckets;
    }

    public void setRouteSpeedBuckets(RouteSpeedBucket[] routeSpeedBuckets) {
        this.routeSpeedBuckets = routeSpeedBuckets;
    }
}

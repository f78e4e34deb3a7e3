/*
 * The four states that CarRoute and CarRouteSearchStatus report.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

public enum Status {
    pending,
    busy,
    error,
    done
}

/*
 * Holds how far a search has progressed, as a float, and its pending, done or error state, read
 * from JSON with unknown keys ignored.
 */
package com.bratatix.sdk.models.search.search_results;

import com.bratatix.sdk.models.search.Status;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchStatus {
    private float searchProgress;
    private Status status;

    public float getSearchProgress() {
        return searchProgress;
    }

    public Status getStatus() {
        return status;
    }
}

package com.bratatix.sdk.models.search.search_results;

import com.bratatix.sdk.models.search.Status;

import el.IgnoreUnknownFields;

/**
 * Unknown wire fields are skipped. Progress is a float, and status may be null when absent.
 */
@IgnoreUnknownFields(ignoreUnknown = true)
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

package com.bratatix.sdk.models.search.search_results;

import el.IgnoreUnknownFields;

/**
 * Unknown wire fields are skipped; only the id is read.
 */
@IgnoreUnknownFields(ignoreUnknown = true)
public class Search {
    private String id;

    public String getId() {
        return id;
    }
}

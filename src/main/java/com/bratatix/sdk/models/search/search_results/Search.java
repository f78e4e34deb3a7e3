/*
 * Holds the id of a search as read from JSON, and every other key is ignored.
 */
package com.bratatix.sdk.models.search.search_results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Search {
    private String id;

    public String getId() {
        return id;
    }
}

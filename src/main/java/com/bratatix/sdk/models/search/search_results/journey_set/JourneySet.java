/*
 * Holds the list of journeys and the status of one search result. The custom
 * JourneySetDeserializer builds it from JSON instead of default field binding.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.bratatix.sdk.models.search.Status;
import com.bratatix.sdk.utils.deserializers.JourneySetDeserializer;

import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = JourneySetDeserializer.class)
public class JourneySet {

    private List<Journey>   journeys;
    private Status          status;

    public List<Journey> getJourneys() {
        return journeys;
    }

    public Status getStatus() {
        return status;
    }

    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

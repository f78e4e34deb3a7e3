/*
 * Sends usage log events to the API: an enum category and event are mapped to display strings and
 * combined with a source label, the server name and the current search id into a LogRequest. The
 * api and searchManager fields are not set in this class and must be set before log is called; any
 * exception raised while logging is reduced to a local log line.
 */
package com.bratatix.sdk.utils.services;

import android.util.Log;

import com.bratatix.sdk.models.common.LogRequest;

public class LogManager
{

    /**
     * Computed once when the class loads, so later changes to Configuration's log source are not
     * picked up; a source of "app" gives "app ---".
     */
    private static String source = String.format("%s ---", Configuration.getLogSource());

    public enum Categories {
        ACCOUNT, PLANNER, RESULTS, ERROR, UI, BOOKING
    }

    public enum Events {
        PARTIAL_RESULTS, SEARCH_STARTED, SEARCH_COMPLETED, SEARCH_ABORTED, EXAMPLE_SEARCH,
        INVALID_DEPARTURE_LOCATION, INVALID_ARRIVAL_LOCATION, INVALID_VIA_LOCATION, INVALID_DEPARTURE_AND_ARRIVAL_LOCATION,
        HEADER_LOGO_CLICKED, LOGIN_SUCCESSFUL, LOGIN_ERROR, LOGOUT, MAP_OPEN, CAR_SEARCH, FORWARD, AUTOCOMPLETE, JOURNEY_SELECTED,
        PROVIDER_NOT_IMPLEMENTED
    }

    APIManager api;

    SearchManager searchManager;

    /**
     * Every current constant has an explicit label; the default branch falls back to the
     * constant's name.
     */
    private String mapCategories(Categories category) {
        switch (category) {
            case ACCOUNT:
                return "Account";
            case PLANNER:
                return "Planner";
            case RESULTS:
                return "Results";
            case ERROR:
                return "Error";
            case UI:
                return "UI-Interaction";
            case BOOKING:
                return "Booking";
            default:
                return category.name();
        }
    }

    private String mapEvents(Events event) {
        switch (event) {
            case PARTIAL_RESULTS:
                // PARTIAL_RESULTS is reported with the label "Results", which is also the RESULTS
                // category label.
                return "Results";
            case SEARCH_STARTED:
                return "Search Started";
            case SEARCH_COMPLETED:
                return "Search Completed";
            case SEARCH_ABORTED:
                return "Search Aborted";
            case EXAMPLE_SEARCH:
                return "Example Search";
            case INVALID_DEPARTURE_LOCATION:
                return "Invalid Departure Location";
            case INVALID_ARRIVAL_LOCATION:
                return "Invalid Arrival Location";
            case INVALID_VIA_LOCATION:
                return "Invalid Via Location";
            case INVALID_DEPARTURE_AND_ARRIVAL_LOCATION:
                return "Invalid Departure And Arrival Location";
            case HEADER_LOGO_CLICKED:
                return "Header Logo Clicked";
            case LOGIN_SUCCESSFUL:
                return "Login Successful";
            case LOGIN_ERROR:
                return "Login Error";
            case LOGOUT:
                return "Logout";
            case MAP_OPEN:
                return "Map open";
            case CAR_SEARCH:
                return "Car search";
            case FORWARD:
                // FORWARD is sent as "forwardstats" rather than a title-cased label.
                return "forwardstats";
            case AUTOCOMPLETE:
                return "Autocomplete Input";
            case JOURNEY_SELECTED:
                return "Journey Selected";
            case PROVIDER_NOT_IMPLEMENTED:
                return "Provider not implemented";
            default:
                return event.name();
        }
    }

    /**
     * Whatever goes wrong, including an unset api or searchManager, an exception never reaches the
     * caller; only a fixed "Failed to log" line is written and the event is dropped.
     */
    public void log(Categories category, Events event, String message){
        try {
            LogRequest logRequest = new LogRequest(mapCategories(category), mapEvents(event), message, source, Configuration.getServerName(), searchManager.getCurrentSearchId());
            api.logEvent(logRequest);
        } catch (Exception e) {
            Log.e("LOG", "Failed to log");
        }
    }
}

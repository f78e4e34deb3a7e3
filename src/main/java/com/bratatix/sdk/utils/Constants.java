package com.bratatix.sdk.utils;

import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.Direction;

/**
 *
 * This interface holds the fixed areas for the application
 * Additionally, static resources can be saved here, such as images,
 * application names, etc.
 *
 */

public interface Constants {

    // Request Field
    String REGISTER_JOURNEY="REGISTER_JOURNEY";

    //Journeys
    String SEARCH_REQUEST_TYPE="regular";
    String CAR_SEARCH_REQUEST_TYPE="realtime";
    String SEARCH_REQUEST_DATETIME_REPRESENT="departure";
    String SEARCH_BY_ARRIVAL_REQUEST_DATETIME_REPRESENT="arrival";
    /**
     * Delay in milliseconds between two polls for search results, so 1000 means one poll per
     * second.
     */
    long MS_IN_BETWEEN_SEARCH_RESULT_POLLS=1000;

    // Maps
    LatLng DEFAULT_MAP_LOCATION=new LatLng(46.523842,6.575096);
    /**
     * Zoom levels for the Google Maps camera; a higher number shows a smaller area, so a single
     * POI gets a closer view than the default map.
     */
    int DEFAULT_MAP_ZOOM=13;
    int DEFAULT_HERENOW_MAP_ZOOM=15;
    int POI_MAP_ZOOM=17;

    // Default Values
    int DEFAULT_POI_IMAGE= R.drawable.background_ete_avec;
    Direction DEFAULT_DIRECTION=Direction.outbound;


    // Tags
    String LOG_TAG="LOG_TAG";
    String AUTOCOMPLETE_TAG="AUTOCOMPLETE";
    String FAVORITE_TAG="FAVORITE";
    String SEARCH_TAG="SEARCH";
    String CAR_SEARCH_TAG="CAR_SEARCH";
    String POI_TAG="POI";

    // area specific properties
    int STORED_LAST_PLACE_SEARCHES =5;
    /**
     * Autocomplete starts only once the typed text has at least this many characters.
     */
    int MIN_NUM_CHARS_AUTOCOMPLETE=3;
    int MAX_FAVORITE_PLACES=10;
    /**
     * Number of days a cached entry stays usable; Cache uses it both for the creation-date check
     * and for validUntil.
     */
    int CACHE_VALID_FOR_DAYS=10;

    // currency
    double EUR_TO_CHF_CONVERSION_RATE=1.07;


    // hard coded URL to validate a user account
    String VALIDATION_LINK="account/validate?action=validate&";



}

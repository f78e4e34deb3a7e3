package com.bratatix.sdk.models.places;

/**
 * This is an enum to understand which kind of place is it
 */
public enum PlaceType {
    /**
     * Values are compared by name and position; renaming or reordering them can change stored or
     * serialized values.
     */
    CURRENT_LOCATION,
    HOME_LOCATION,
    PLACE_HISTORY,
    CUSTOM_LOCATION,
    FAVORITE,
    POI,
    USER_LOCATION,
    CITY,
    TRAIN_STATION,
    AIRPORT,
    MOBILITY,
    PUBLIBIKE,
    STREET,
    PLACE
}

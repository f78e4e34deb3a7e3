/*
 * Parse model for one POI type's settings: title, type, detection distance, duration in hours and
 * an enabled flag.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("POIConfig")
public class POIConfig extends ParseObject {

    public int getDetectionDistance() {
        return getInt("detectionDistance");
    }

    /**
     * A value of 0 means no time limit in PellefenPOI.isWithinDuration.
     */
    public int getDuration() {
        return getInt("duration");
    }

    public String getTitle() {
        return getString("title");
    }

    public Boolean isEnabled() {
        return getBoolean("isEnabled");
    }

    /**
     * PellefenPOI.matchConfig pairs configs with POIs by this value.
     */
    public int getType() { return getInt("type"); }

    @Override
    public String toString() {
        return getTitle();
    }
}

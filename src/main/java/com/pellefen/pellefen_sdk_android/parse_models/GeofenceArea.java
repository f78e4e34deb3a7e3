/*
 * Parse model for a geofence area: name, centre, geometry array, radius and flags for entry and
 * exit triggers, all read from stored fields.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import org.json.JSONArray;

@ParseClassName("GeofenceArea")
public class GeofenceArea extends ParseObject {

    public enum GeofenceTransition {
        ENTER, EXIT;
    }

    /**
     * A null locale reads "description"; otherwise it reads the suffixed key, e.g. "fr" gives
     * "description_i18n_fr", with no fallback to the plain key.
     */
    public String getLocalizedDescription(String locale) {
        return locale == null ? getString("description") : getString("description_i18n_" + locale);
    }

    /**
     * Treats the stored radius as kilometres, e.g. 1.5 gives 1500 metres; a missing radius gives
     * 0.
     */
    public float getRadiusMeters() {
        Number radius = getNumber("radius");
        return radius == null ? 0 : radius.floatValue() * 1000;
    }

    /**
     * ENTER maps to the "In" field and EXIT to the "Out" field.
     */
    public boolean isTriggeredBy(GeofenceTransition transition) {

        boolean triggered = false;
        switch (transition) {
            case ENTER:
                triggered = isEnterEnabled();
                break;
            case EXIT:
                triggered = isExitEnabled();
        }
        return triggered;
    }

    public ParseGeoPoint getCenter() {
        return getParseGeoPoint("center");
    }

    public JSONArray getGeometry() {
        return getJSONArray("geometry");
    }

    public boolean isEnterEnabled() {
        return getBoolean("In");
    }

    public String getName() {
        return getString("name");
    }

    public boolean isExitEnabled() {
        return getBoolean("Out");
    }

}

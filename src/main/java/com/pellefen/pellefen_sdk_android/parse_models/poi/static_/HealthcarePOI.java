/*
 * Maps the Parse class "Healthcares" to a StaticPOI subclass. The description comes from the
 * "descriptionText" field rather than "description", and the location comes from "location".
 */
package com.pellefen.pellefen_sdk_android.parse_models.poi.static_;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;

@ParseClassName("Healthcares")
public class HealthcarePOI extends StaticPOI {
    private static final String TAG = HealthcarePOI.class.getSimpleName();

    @Override
    public String getDescription() {
        return getString("descriptionText");
    }

    @Override
    public ParseGeoPoint getLocation() {
        return getParseGeoPoint("location");
    }
}

/*
 * Maps the Parse class named "StaticPOI" to this subclass. The description is read from
 * "descriptionText" and the location from "location".
 */
package com.pellefen.pellefen_sdk_android.parse_models.poi.static_;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;

@ParseClassName("StaticPOI")
public class PolicePOI extends StaticPOI {
    private static final String TAG = PolicePOI.class.getSimpleName();

    @Override
    public String getDescription() {
        return getString("descriptionText");
    }

    @Override
    public ParseGeoPoint getLocation() {
        return getParseGeoPoint("location");
    }
}

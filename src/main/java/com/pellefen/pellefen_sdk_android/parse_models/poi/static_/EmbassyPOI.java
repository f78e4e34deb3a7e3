/*
 * Maps the Parse class "Embassy" to a StaticPOI subclass. Its description and location are read
 * directly from the object's "description" and "location" fields.
 */
package com.pellefen.pellefen_sdk_android.parse_models.poi.static_;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;

@ParseClassName("Embassy")
public class EmbassyPOI extends StaticPOI {
    private static final String TAG = EmbassyPOI.class.getSimpleName();

    @Override
    public String getDescription() {
        return getString("description");
    }

    @Override
    public ParseGeoPoint getLocation() {
        return getParseGeoPoint("location");
    }
}

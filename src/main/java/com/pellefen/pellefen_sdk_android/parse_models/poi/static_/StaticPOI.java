/*
 * Abstract Parse object base for fixed points of interest. Each concrete subclass must supply a
 * description string and a geo point from its own fields.
 */
package com.pellefen.pellefen_sdk_android.parse_models.poi.static_;

import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

public abstract class StaticPOI extends ParseObject {
    public abstract String getDescription();
    public abstract ParseGeoPoint getLocation();
}

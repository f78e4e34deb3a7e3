/*
 * Write-only Parse model for a user's answer to a Headcount, holding location, accuracy, battery
 * level and status.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

@ParseClassName("HeadcountStatus")
public class HeadcountStatus extends ParseObject {

    /**
     * Stored by ordinal: PENDING 0, RECEIVED 1, SAFE 2, UNSAFE 3, so reordering the constants
     * changes saved values.
     */
    public enum HeadcountStatusValue {
        PENDING,
        RECEIVED,
        SAFE,
        UNSAFE
    }

    public void setAccuracy(double accuracy) {
        put("accuracy",accuracy);
    }

    public void setBatteryLevel(double batteryLevel) {
        put("batteryLevel",batteryLevel);
    }

    public void setHeadcount(Headcount headcount) {
        put("headcount",headcount);
    }

    public void setLocation(ParseGeoPoint geoPoint) {
        put("location", geoPoint);
    }

    /**
     * Writes the ordinal, not the name.
     */
    public void setStatus(HeadcountStatusValue value) {
        put("status", value.ordinal());
    }

    public void setUser(User user) {
        put("user",user);
    }

}

/*
 * Parse model for one recorded location of a user: point, accuracy, battery level, network, date
 * and the tracking session it belongs to.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("UserLocation")
public class UserLocation extends ParseObject {

    /**
     * This class uses "Session" with a capital S but a lowercase "user", unlike TrackingSession's
     * "User".
     */
    public TrackingSession getSession() {
        return (TrackingSession) getParseObject("Session");
    }

    public User getUser() {
        return (User) getParseUser("user");
    }

    public void setAccuracy(double accuracy) {
        put("accuracy", accuracy);
    }

    /**
     * Takes a boxed Double, while setAccuracy takes a primitive double.
     */
    public void setBatteryLevel(Double batteryLevel) {
        put("batteryLevel", batteryLevel);
    }

    public void setDate(Date date) {
        put("date", date);
    }

    public void setLocation(ParseGeoPoint location) {
        put("location",location);
    }

    public void setNetwork(String network) {
        put("network", network);
    }

    public void setSession(TrackingSession session) {
        put("Session",session);
    }

    public void setUser(User user) {
        put("user", user);
    }
}

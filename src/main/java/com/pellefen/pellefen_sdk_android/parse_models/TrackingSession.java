/*
 * Parse model for a tracking session: user, start and end dates and countries, a mode number, and
 * emergency and outdated flags.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("TrackingSession")
public class TrackingSession extends ParseObject {
    /**
     * Reads the capitalised "User" key that setUser writes.
     */
    public User getUser() {
        return (User) getParseUser("User");
    }

    public boolean isEmergency() {
        return getBoolean("isEmergency");
    }

    public void setEmergency(boolean emergency) { put("isEmergency", emergency);}

    public void setEndCountry(String country) {
        put("endCountry", country);
    }

    /**
     * The key case must stay "End_date"; "Start_date" likewise has a capital S.
     */
    public void setEndDate(Date date) {
        put("End_date", date);
    }

    public void setMode(Number mode) {
        put("mode", mode);
    }

    public void setOutdated(boolean outdated) {
        put("isOutdated", outdated);
    }

    public void setStartCountry(String country) {
        put("startCountry", country);
    }

    public void setStartDate(Date date) {
        put("Start_date", date);
    }

    public void setUser(User user) {
        put("User",user);
    }
}

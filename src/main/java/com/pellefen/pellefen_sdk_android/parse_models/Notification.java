/*
 * Parse model for a notification with title, body, date, type, a local id and an optional JSON
 * payload. Its type is stored as an int and mapped back through NotificationType.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

import org.json.JSONObject;

@ParseClassName("Notification")
public class Notification extends ParseObject {

    public enum NotificationType {
        /**
         * Each value equals the constant's position, 0 to 7, and fromInt depends on that.
         */
        Alert(0), GeofenceArea(1), TrackMe(2), PellefenPOI(3), Headcount(4), Admin(5), CrossBorder(6), Emergency(7);

        private int value;

        NotificationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Indexes values() by position rather than searching the value fields; any out-of-range
         * int, e.g. -1 or 8, maps to Alert.
         */
        public static NotificationType fromInt(int value) {
            if (value >= 0 && value < NotificationType.values().length) {
                return NotificationType.values()[value];
            } else {
                return Alert;
            }
        }
    }


    public void setAdditionalObject(JSONObject additionalObject) {
        // A null payload is written as JSONObject.NULL, so the key is set to a JSON null.
        put("additionalObject", additionalObject == null ? JSONObject.NULL : additionalObject);
    }

    public JSONObject getAdditionalObject() {
        return getJSONObject("additionalObject");
    }

    public String getBody() {
        return getString("body");
    }

    /**
     * Reads the "date" key that setDate writes.
     */
    public Date getDate2() {
        return getDate("date");
    }

    public String getLocalObjectId() {
        return getString("localObjectId");
    }

    public String getTitle() {
        return getString("title");
    }

    public NotificationType getType() {
        return Notification.NotificationType.fromInt(getInt("type"));
    }

    public void setBody(String str) {
        put("body", str);
    }

    public void setDate(Date date) {
        put("date", date);
    }

    public void setLocalObjectId(String str) {
        put("localObjectId", str);
    }

    public void setType(NotificationType type) {
        put("type",type.getValue());
    }


}

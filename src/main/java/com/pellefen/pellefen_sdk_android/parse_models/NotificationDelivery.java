/*
 * Parse model linking a user to a notification and recording the local date and when the push was
 * delivered, opened or dismissed.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("NotificationDelivery")
public class NotificationDelivery extends ParseObject {

    public Notification getNotification() {
        // setNotification accepts any ParseObject, but this getter casts to Notification, so only
        // Notification objects should be stored.
        return (Notification) getParseObject("notification");
    }

    public void setLocalDate(Date date) {
        put("localDate",date);
    }

    public void setNotification(ParseObject notification) {
        put("notification",notification);
    }

    public void setPushDelivered(Date date) {
        put("pushDelivered",date);
    }

    public void setPushDismissed(Date date) {
        put("pushDismissed",date);
    }

    public void setPushOpened(Date date) {
        put("pushOpened",date);
    }

    public void setUser(User user) {
        put("user",user);
    }
}

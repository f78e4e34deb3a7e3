/*
 * Immutable holder: the constructor stores each value as given, with no null checks or parsing,
 * and each getter returns its field unchanged.
 */
package app.parse;

import java.util.Map;

/**
 * An alert pushed by the server, as read from the push's JSON: the raw data, the id of the notification it delivers,
 * its title, text, type and additional data.
 */
public class AlertPayload {
    private final String rawData;
    private final String notificationId;
    private final String title;
    private final String alert;
    /**
     * type is a plain int; this class gives its values no meaning.
     */
    private final int type;
    /**
     * Kept by reference, not copied. The map passed in is the one getAdditionalData returns, so
     * changes made through either reference are seen by both.
     */
    private final Map<String, Object> additionalData;

    public AlertPayload(String rawData, String notificationId, String title, String alert, int type, Map<String, Object> additionalData) {
        this.rawData = rawData;
        this.notificationId = notificationId;
        this.title = title;
        this.alert = alert;
        this.type = type;
        this.additionalData = additionalData;
    }

    public String getRawData() {
        return rawData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getAdditionalData() {
        return additionalData;
    }
}

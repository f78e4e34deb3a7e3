/*
 * Jackson holder for a single id string, which is null when the answer has none; other properties
 * in the answer are ignored.
 */
package com.bratatix.sdk.models.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * The backend's answer when a journey is registered for monitoring: the monitor's id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MonitorResponse implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Jackson holder for the status and message strings of such an answer. Both may be null when the
 * backend leaves them out, and extra properties are ignored.
 */
package com.bratatix.sdk.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * The backend's plain answer to a call that returns no resource.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenericResponse implements Serializable {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

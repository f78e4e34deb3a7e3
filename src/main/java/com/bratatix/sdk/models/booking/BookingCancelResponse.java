/*
 * Result of a cancel call as read from JSON: an OpResultCode carrying a code and user messages,
 * plus a success flag. success is a primitive, so it reads false when absent and is always
 * written, while a null code is dropped.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingCancelResponse implements Serializable {
    private OpResultCode code;
    private boolean success;

    public OpResultCode getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(OpResultCode code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

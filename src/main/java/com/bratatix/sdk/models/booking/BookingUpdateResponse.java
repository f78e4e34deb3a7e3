/*
 * Result of an update call, with the same shape as BookingCancelResponse: an OpResultCode plus a
 * success flag. success is primitive, so it reads false when absent and is always written; a null
 * code is dropped.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingUpdateResponse implements Serializable {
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

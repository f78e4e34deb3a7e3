/*
 * State of a booking: a raw createdAt string, a done flag and a result code. The code is wrapped
 * one level deep in ResultCode, so the JSON reads resultCode.code rather than a bare enum. done is
 * primitive and defaults to false when absent.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.EBookingResultCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingStatus implements Serializable {

    private String createdAt;
    private boolean done;
    private ResultCode resultCode;

    public String getCreatedAt() {
        return createdAt;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public boolean isDone() {
        return done;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Wrapper holding a single EBookingResultCode; either a null resultCode or a null code inside
     * it can occur, and both are omitted when written.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ResultCode implements Serializable {

        private EBookingResultCode code;

        public EBookingResultCode getCode() {
            return code;
        }

        public void setCode(EBookingResultCode code) {
            this.code = code;
        }
    }
}

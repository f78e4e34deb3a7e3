/*
 * Lists the outcome codes of a whole booking: pending, success, partial success, failure and a
 * generic error, with matching codes for cancel and update.
 */
package com.bratatix.sdk.models.booking.enums;

public enum EBookingResultCode {
    BOOKING_PENDING,
    BOOKING_OK,
    BOOKING_PARTIALLY_OK,
    BOOKING_FAILED,
    BOOKING_CANCEL_PENDING,
    BOOKING_CANCEL_OK,
    BOOKING_CANCEL_FAILED,
    BOOKING_UPDATE_PENDING,
    BOOKING_UPDATE_OK,
    BOOKING_UPDATE_FAILED,
    BOOKING_ERR_GENERIC
}

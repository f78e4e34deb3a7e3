/*
 * Lists the states of a single booked segment: pending, confirmed and error, each repeated for
 * update and cancel operations.
 */
package com.bratatix.sdk.models.booking.enums;

public enum ESegmentBookingStatusCode {
    SEGBOOKING_PENDING,
    SEGBOOKING_CONFIRMED,
    SEGBOOKING_ERROR,
    SEGBOOKING_UPDATE_PENDING,
    SEGBOOKING_UPDATE_OK,
    SEGBOOKING_UPDATE_ERROR,
    SEGBOOKING_CANCEL_PENDING,
    SEGBOOKING_CANCEL_OK,
    SEGBOOKING_CANCEL_ERROR
}

/*
 * Envelope for a booking-details lookup that holds up to three views of a booking: the plain
 * Booking, a CancelledBooking and an UpdatedBooking. Nothing here ties them together or requires
 * any one of them to be set. Any view absent from the JSON stays null and is omitted when written
 * back.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingDetailsResponse implements Serializable {

    private Booking booking;
    private CancelledBooking cancelledBooking;
    private UpdatedBooking updatedBooking;

    public Booking getBooking() {
        return booking;
    }

    public CancelledBooking getCancelledBooking() {
        return cancelledBooking;
    }

    public UpdatedBooking getUpdatedBooking() {
        return updatedBooking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void setCancelledBooking(CancelledBooking cancelledBooking) {
        this.cancelledBooking = cancelledBooking;
    }

    public void setUpdatedBooking(UpdatedBooking updatedBooking) {
        this.updatedBooking = updatedBooking;
    }
}

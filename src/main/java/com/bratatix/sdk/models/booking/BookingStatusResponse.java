/*
 * Wraps a BookingStatus under the booking property; lacking Jackson annotations, it follows the
 * mapper's own unknown-property and null settings.
 */
package com.bratatix.sdk.models.booking;

import java.io.Serializable;

public class BookingStatusResponse implements Serializable {

    private BookingStatus booking;

    public BookingStatus getBooking() {
        return booking;
    }

    public void setBooking(BookingStatus booking) {
        this.booking = booking;
    }

}

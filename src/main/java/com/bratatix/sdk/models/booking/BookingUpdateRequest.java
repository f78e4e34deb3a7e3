/*
 * Outer body for an update: it nests a BookingUpdate under the bookingUpdate property, so the JSON
 * reads {"bookingUpdate": {...}}. A null update is omitted, which leaves an empty object.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingUpdateRequest implements Serializable {

    private BookingUpdate bookingUpdate;

    public BookingUpdate getBookingUpdate() {
        return bookingUpdate;
    }

    public void setBookingUpdate(BookingUpdate bookingUpdate) {
        this.bookingUpdate = bookingUpdate;
    }

}

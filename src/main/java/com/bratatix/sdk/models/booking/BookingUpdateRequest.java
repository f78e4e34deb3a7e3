package com.bratatix.sdk.models.booking;

import el.JsonIgnoreProperties;
import el.JsonInclude;

import java.io.Serializable;

/**
 * Wraps the update under the JSON key bookingUpdate.
 */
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

/*
 * Holds a list of bookings together with a more flag and an integer until value, as read from
 * JSON. Both primitives default to false and 0 when missing, so a reply that lacks them cannot be
 * told apart from one that sends false and 0.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingSinceResponse implements Serializable {
    private List<Booking> bookings;
    private boolean more;
    private int until;

    public List<Booking> getBookings() {
        return bookings;
    }

    public int getUntil() {
        return until;
    }

    public boolean isMore() {
        return more;
    }

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setUntil(int until) {
        this.until = until;
    }
}

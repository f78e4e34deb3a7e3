/*
 * Serializable summary of a whole booking: its id, start and end places, departure time and the
 * number of segment bookings. It is built from a Booking alone, which sets only the id, or from a
 * Booking and a Journey that supplies places and time. toString(Context) formats it as two display
 * lines.
 */
package com.bratatix.sdk.booking.ticket;

import android.content.Context;

import com.bratatix.sdk.models.booking.Booking;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Ticket
    implements Serializable
{

    private String bookingId;
    private Place from;
    /**
     * A count, not an index; a booking with three segment bookings gives 3, and it stays 0 unless
     * the Journey constructor or the setter sets it.
     */
    private int segmentBookingNumber;
    private Date time;
    private Place to;

    public Ticket()
    {
    }

    public Ticket(Booking booking)
    {
        bookingId = booking.getId();
    }

    public Ticket(Booking booking, Journey journey)
    {
        // Sets bookingId first; a null booking throws NullPointerException here.
        this(booking);
        from = journey.getFromPlace();
        to = journey.getToPlace();
        time = journey.getDepartureTime();
        // Taken from the booking, not the journey, so it counts segment bookings even if the
        // journey has a different number of legs.
        segmentBookingNumber = booking.getSegmentBookings().size();
    }

    public String getBookingId()
    {
        return bookingId;
    }

    public Place getFrom()
    {
        return from;
    }

    public int getSegmentBookingNumber()
    {
        return segmentBookingNumber;
    }

    public Date getTime()
    {
        return time;
    }

    public Place getTo()
    {
        return to;
    }

    public void setBookingId(String bookingId)
    {
        this.bookingId = bookingId;
    }

    public void setFrom(Place place)
    {
        from = place;
    }

    public void setSegmentBookingNumber(int segmentBookingNumber)
    {
        this.segmentBookingNumber = segmentBookingNumber;
    }

    public void setTime(Date date)
    {
        time = date;
    }

    public void setTo(Place place)
    {
        to = place;
    }

    /**
     * Requires from, to and time, which the one-argument constructor leaves null. A new
     * SimpleDateFormat in the default locale and time zone is built on each call, so a 21:05
     * departure prints as the route line, a newline, then the date and 21:05.
     */
    public String toString(Context context)
    {
        return String.format("%s - %s\n%s", new Object[] {
            from.getDisplayName(context), to.getDisplayName(context), (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(time)
        });
    }
}

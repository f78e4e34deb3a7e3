/*
 * An empty, final, publicly constructible type with no state or behaviour.
 */
package com.bratatix.sdk.booking;

public final class BookingMarker
{

    public BookingMarker()
    {
    }
}

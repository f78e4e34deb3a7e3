/*
 * Declares the booking operations an SDK client can call, covering booking lifecycle, status and
 * confirmation lookups, user and provider queries, and provider offers. Each call returns a parsed
 * response model or raw string. The implementation resolves every path against a root URL supplied
 * through setRootUrl.
 */
package com.bratatix.sdk.booking;

import com.bratatix.sdk.models.booking.Booking;
import com.bratatix.sdk.models.booking.BookingCancelResponse;
import com.bratatix.sdk.models.booking.BookingRequest;
import com.bratatix.sdk.models.booking.BookingResponse;
import com.bratatix.sdk.models.booking.BookingSinceResponse;
import com.bratatix.sdk.models.booking.BookingStatus;
import com.bratatix.sdk.models.booking.BookingUpdateRequest;
import com.bratatix.sdk.models.booking.BookingUpdateResponse;
import com.bratatix.sdk.models.booking.OfferRequest;
import com.bratatix.sdk.models.booking.OfferResponse;
import com.bratatix.sdk.models.booking.SegmentBooking;

import java.util.List;

public interface BookingAPIService
{
    BookingCancelResponse cancelBooking(String bookingId);

    BookingResponse createBooking(BookingRequest bookingRequest);

    Booking getBooking(String bookingId);

    String getBookingConfirmation(String bookingId);

    /**
     * The type argument selects the confirmation format and is sent as a query value alongside the
     * booking identifier.
     */
    String getBookingConfirmation(String bookingId, String type);

    BookingStatus getBookingStatus(String bookingId);

    BookingSinceResponse getBookingsSince(String userId);

    /**
     * The since value narrows the user's bookings and is sent as a query value; the
     * single-argument overload omits it.
     */
    BookingSinceResponse getBookingsSince(String userId, int since);

    OfferResponse getProviderOffers(String providerId, OfferRequest offerRequest);

    List<SegmentBooking> getProviderSegmentBookings(String providerId);

    /**
     * Sets the prefix joined to each relative path for all later calls on this instance.
     */
    void setRootUrl(String rootUrl);

    BookingUpdateResponse updateBooking(String bookingId, BookingUpdateRequest model);
}

/*
 * Models a stored booking as read back from JSON. It inherits the nested request wrapper from
 * BookingRequest and adds identifiers, timestamps, per-segment results, traveler and payment data
 * and a status. Jackson fills it through the no-argument constructor and setters, skipping unknown
 * properties, and writes only non-null fields. A booking built with the two-argument constructor
 * therefore serializes as little more than its id and status. CancelledBooking extends it, and
 * BookingDetailsResponse and BookingSinceResponse carry it.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Booking extends BookingRequest {

    private String clientTrackingId;
    /**
     * createdAt, validFrom and validTo are kept as raw strings; nothing here parses them or checks
     * their order, so callers that compare dates must parse them themselves.
     */
    private String createdAt;
    private List<SegmentBooking> segmentBookings;
    private String sharableDeeplink;
    private TravelerInfo travelerInfo;
    private String userId;
    /**
     * Typed as UserPayment here, whereas the inherited request details hold userPayment as a plain
     * String, so the two are separate values and nothing copies one into the other.
     */
    private UserPayment userPayment;
    private String validFrom;
    private String validTo;
    private String id;
    private BookingStatus bookingStatus;

    public Booking() {
    }

    /**
     * Sets only id and status; every other field stays null and is therefore omitted when the
     * booking is written.
     */
    public Booking(String id, BookingStatus bookingStatus) {
        this.id = id;
        this.bookingStatus = bookingStatus;
    }

    public BookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public String getClientTrackingId() {
        return clientTrackingId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<SegmentBooking> getSegmentBookings() {
        return segmentBookings;
    }

    public String getSharableDeeplink() {
        return sharableDeeplink;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public String getUserId() {
        return userId;
    }

    public UserPayment getUserPayment() {
        return userPayment;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setBookingStatus(BookingStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setClientTrackingId(String clientTrackingId) {
        this.clientTrackingId = clientTrackingId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSegmentBookings(List<SegmentBooking> segmentBookings) {
        this.segmentBookings = segmentBookings;
    }

    public void setSharableDeeplink(String sharableDeeplink) {
        this.sharableDeeplink = sharableDeeplink;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPayment(UserPayment userPayment) {
        this.userPayment = userPayment;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

}

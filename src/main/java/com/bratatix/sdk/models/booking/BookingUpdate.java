/*
 * Changes to an existing booking, identified by id: client tracking id, segment inputs, traveler
 * info, user id and a UserPayment object. It is sent wrapped in BookingUpdateRequest. With
 * NON_NULL, fields left unset are omitted from the JSON rather than sent as null, so the body
 * carries only what the caller filled in.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingUpdate implements Serializable {

    private String clientTrackingId;
    /**
     * Identifies the booking to change; nothing in this class checks that it is set.
     */
    private String id;
    private List<SegmentBookingInput> segmentBookingInputs;
    private TravelerInfo travelerInfo;
    private String userId;
    private UserPayment userPayment;

    public String getClientTrackingId() {
        return clientTrackingId;
    }

    public String getId() {
        return id;
    }

    public List<SegmentBookingInput> getSegmentBookingInputs() {
        return segmentBookingInputs;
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

    public void setClientTrackingId(String clientTrackingId) {
        this.clientTrackingId = clientTrackingId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSegmentBookingInputs(List<SegmentBookingInput> segmentBookingInputs) {
        this.segmentBookingInputs = segmentBookingInputs;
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
}

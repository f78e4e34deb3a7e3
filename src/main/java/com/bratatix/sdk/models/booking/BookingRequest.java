/*
 * Request body for creating a booking: an outer object with a single bookingRequest property that
 * wraps BookingRequestDetails, so the JSON nests the details one level deep. Booking subclasses
 * the outer class, so a booking read back can also carry the original request under the same
 * property. Both classes skip unknown properties on read and omit null fields on write.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.ELanguageCode;
import com.bratatix.sdk.models.booking.enums.ELocaleCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookingRequest implements Serializable {

    private BookingRequestDetails bookingRequest;

    public BookingRequest() {
    }

    public BookingRequest(BookingRequestDetails bookingRequest) {
        this.bookingRequest = bookingRequest;
    }

    public BookingRequestDetails getBookingRequest() {
        return bookingRequest;
    }

    public void setBookingRequest(BookingRequestDetails bookingRequest) {
        this.bookingRequest = bookingRequest;
    }

    /**
     * Details of the booking being requested: user, traveler, per-segment inputs and client
     * tracking id, plus optional language, locale and payment values. It is a static nested class,
     * so it needs no outer instance to be created.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class BookingRequestDetails implements Serializable {

        private ELanguageCode langCode;
        private ELocaleCode locale;
        /**
         * A plain String here, unlike Booking and BookingUpdate, where userPayment is a
         * UserPayment object.
         */
        private String userPayment;
        private String userId;
        private TravelerInfo travelerInfo;
        private List<SegmentBookingInput> segmentBookingInputs;
        private String clientTrackingId;

        public BookingRequestDetails() {
        }

        /**
         * Fills the four core fields only; langCode, locale and userPayment stay null and are left
         * out of the JSON unless set afterwards through their setters.
         */
        public BookingRequestDetails(String userId, TravelerInfo travelerInfo, List<SegmentBookingInput> segmentBookingInputs, String clientTrackingId) {
            this.userId = userId;
            this.travelerInfo = travelerInfo;
            this.segmentBookingInputs = segmentBookingInputs;
            this.clientTrackingId = clientTrackingId;
        }

        public String getClientTrackingId() {
            return clientTrackingId;
        }

        public ELanguageCode getLangCode() {
            return langCode;
        }

        public ELocaleCode getLocale() {
            return locale;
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

        public String getUserPayment() {
            return userPayment;
        }

        public void setClientTrackingId(String clientTrackingId) {
            this.clientTrackingId = clientTrackingId;
        }

        public void setLangCode(ELanguageCode langCode) {
            this.langCode = langCode;
        }

        public void setLocale(ELocaleCode locale) {
            this.locale = locale;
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

        public void setUserPayment(String userPayment) {
            this.userPayment = userPayment;
        }
    }
}

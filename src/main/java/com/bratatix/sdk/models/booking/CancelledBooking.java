/*
 * A booking read back after cancellation: everything Booking holds plus a list of
 * CancelledSegmentBooking entries. Each entry is a SegmentBooking extended with a
 * SegmentCancelConfirmation that carries the refunded total, its currency and the provider's
 * confirmation. The cancelled list is a separate field, so it sits beside the inherited
 * segmentBookings list rather than replacing it. Jackson builds these objects through the
 * no-argument constructors and setters; the other constructors let code build one directly.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.providers.ProviderBookingConfirmation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CancelledBooking extends Booking {
    private List<CancelledSegmentBooking> cancelledSegmentBookings;

    public CancelledBooking() {

    }

    /**
     * Passes id and status to Booking's two-argument constructor, so every other inherited field
     * stays null.
     */
    public CancelledBooking(String id, BookingStatus bookingStatus, List<CancelledSegmentBooking> cancelledSegmentBookings) {
        super(id, bookingStatus);
        this.cancelledSegmentBookings = cancelledSegmentBookings;
    }

    public List<CancelledSegmentBooking> getCancelledSegmentBookings() {
        return cancelledSegmentBookings;
    }

    public void setCancelledSegmentBookings(List<CancelledSegmentBooking> cancelledSegmentBookings) {
        this.cancelledSegmentBookings = cancelledSegmentBookings;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class CancelledSegmentBooking extends SegmentBooking {
        private SegmentCancelConfirmation segmentCancelConfirmation;

        public CancelledSegmentBooking() {

        }

        /**
         * Forwards the first three arguments to SegmentBooking's constructor and keeps only the
         * confirmation itself.
         */
        public CancelledSegmentBooking(String id, SegmentBookingInput segmentBookingInput, SegmentBookingStatus segmentBookingStatus, SegmentCancelConfirmation segmentCancelConfirmation) {
            super(id, segmentBookingInput, segmentBookingStatus);
            this.segmentCancelConfirmation = segmentCancelConfirmation;
        }

        public SegmentCancelConfirmation getSegmentCancelConfirmation() {
            return segmentCancelConfirmation;
        }

        public void setSegmentCancelConfirmation(SegmentCancelConfirmation segmentCancelConfirmation) {
            this.segmentCancelConfirmation = segmentCancelConfirmation;
        }

        /**
         * Carries NON_NULL but no ignoreUnknown setting, so, unlike its enclosing classes, an
         * unexpected property here is handled by the mapper's own settings.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class SegmentCancelConfirmation implements Serializable {

            private CurrencyUnit currencyUnit;
            /**
             * Refund total kept as a raw string and paired with currencyUnit; no conversion or
             * arithmetic happens in this class.
             */
            private String totalRefundedAmount;
            private ProviderBookingConfirmation providerConfirmation;

            public SegmentCancelConfirmation() {
            }

            /**
             * Sets only the provider confirmation; the refund amount and currency stay null and
             * are omitted when written.
             */
            public SegmentCancelConfirmation(ProviderBookingConfirmation providerConfirmation) {
                this.providerConfirmation = providerConfirmation;
            }

            public CurrencyUnit getCurrencyUnit() {
                return currencyUnit;
            }

            public ProviderBookingConfirmation getProviderConfirmation() {
                return providerConfirmation;
            }

            public String getTotalRefundedAmount() {
                return totalRefundedAmount;
            }

            public void setCurrencyUnit(CurrencyUnit currencyUnit) {
                this.currencyUnit = currencyUnit;
            }

            public void setProviderConfirmation(ProviderBookingConfirmation providerConfirmation) {
                this.providerConfirmation = providerConfirmation;
            }

            public void setTotalRefundedAmount(String totalRefundedAmount) {
                this.totalRefundedAmount = totalRefundedAmount;
            }
        }
    }
}

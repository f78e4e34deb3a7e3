/*
 * Describes a booking after a change, as a Booking that also lists the changed segment bookings.
 * UpdatedSegmentBooking extends SegmentBooking with a SegmentUpdateConfirmation, which reports the
 * provider confirmation, the changed amount and its currency alongside the inherited fields.
 * Everything is a plain JSON bean filled by constructors or setters, and null parts are omitted on
 * write.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.providers.ProviderBookingConfirmation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdatedBooking extends Booking {

    public UpdatedBooking() {
    }

    /**
     * Passes id and status to the Booking constructor and keeps only the list reference; the list
     * is not copied, so later changes to it show in this booking.
     */
    public UpdatedBooking(String id, BookingStatus status, List<UpdatedSegmentBooking> updatedSegmentBookings) {
        super(id, status);
        this.updatedSegmentBookings = updatedSegmentBookings;
    }

    /**
     * Typed to the subclass, so each element can carry its own SegmentUpdateConfirmation next to
     * the inherited SegmentBooking data.
     */
    private List<UpdatedSegmentBooking> updatedSegmentBookings;

    public List<UpdatedSegmentBooking> getUpdatedSegmentBookings() {
        return updatedSegmentBookings;
    }

    public void setUpdatedSegmentBookings(List<UpdatedSegmentBooking> updatedSegmentBookings) {
        this.updatedSegmentBookings = updatedSegmentBookings;
    }

    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class UpdatedSegmentBooking extends SegmentBooking {

        public UpdatedSegmentBooking() {
        }

        /**
         * Leaves the inherited segmentBookingConfirmation and createdAt null; the result of the
         * change goes into segmentUpdateConfirmation instead.
         */
        public UpdatedSegmentBooking(String id, SegmentBookingInput input, SegmentBookingStatus status, SegmentUpdateConfirmation segmentUpdateConfirmation) {
            super(id, input, status);
            this.segmentUpdateConfirmation = segmentUpdateConfirmation;
        }

        private SegmentUpdateConfirmation segmentUpdateConfirmation;

        public SegmentUpdateConfirmation getSegmentUpdateConfirmation() {
            return segmentUpdateConfirmation;
        }

        public void setSegmentUpdateConfirmation(SegmentUpdateConfirmation segmentUpdateConfirmation) {
            this.segmentUpdateConfirmation = segmentUpdateConfirmation;
        }

        /**
         * Used to serialize/deserialize json object.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class SegmentUpdateConfirmation implements Serializable {

            private ProviderBookingConfirmation providerConfirmation;

            /**
             * Kept as text exactly as given; nothing here parses it, and its currency is held in
             * currencyUnit.
             */
            private String totalChangedAmount;

            private CurrencyUnit currencyUnit;

            public SegmentUpdateConfirmation() {
            }

            /**
             * Sets only the provider confirmation; totalChangedAmount and currencyUnit stay null
             * and are omitted.
             */
            public SegmentUpdateConfirmation(ProviderBookingConfirmation providerConfirmation) {
                this.providerConfirmation = providerConfirmation;
            }

            public CurrencyUnit getCurrencyUnit() {
                return currencyUnit;
            }

            public ProviderBookingConfirmation getProviderConfirmation() {
                return providerConfirmation;
            }

            public String getTotalChangedAmount() {
                return totalChangedAmount;
            }

            public void setCurrencyUnit(CurrencyUnit currencyUnit) {
                this.currencyUnit = currencyUnit;
            }

            public void setProviderConfirmation(ProviderBookingConfirmation providerConfirmation) {
                this.providerConfirmation = providerConfirmation;
            }

            public void setTotalChangedAmount(String totalChangedAmount) {
                this.totalChangedAmount = totalChangedAmount;
            }
        }
    }

}

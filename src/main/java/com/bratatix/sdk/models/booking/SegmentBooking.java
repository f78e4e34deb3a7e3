/*
 * Models the booking of one segment as a JSON bean that pairs the input the booking was made from
 * with its status and, when present, a confirmation. The status and the confirmation are static
 * nested beans. The confirmation carries a provider confirmation, a total amount and its currency,
 * and the status carries a code plus user messages. Fields are plain references set by
 * constructors or setters with no checks, and any that stay null are left out when serialized.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.ESegmentBookingStatusCode;
import com.bratatix.sdk.models.booking.providers.ProviderBookingConfirmation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SegmentBooking implements Serializable {

    private String id;

    private SegmentBookingInput segmentBookingInput;

    private SegmentBookingStatus segmentBookingStatus;

    private SegmentBookingConfirmation segmentBookingConfirmation;

    /**
     * Kept as the raw string from the payload; nothing here parses or validates it, and neither
     * constructor sets it.
     */
    private String createdAt;


    public SegmentBooking() {
    }

    /**
     * Leaves segmentBookingConfirmation and createdAt null, so a freshly built booking serializes
     * without them.
     */
    public SegmentBooking(String id, SegmentBookingInput segmentBookingInput, SegmentBookingStatus segmentBookingStatus) {
        this.id = id;
        this.segmentBookingInput = segmentBookingInput;
        this.segmentBookingStatus = segmentBookingStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public SegmentBookingConfirmation getSegmentBookingConfirmation() {
        return segmentBookingConfirmation;
    }

    public SegmentBookingInput getSegmentBookingInput() {
        return segmentBookingInput;
    }

    public SegmentBookingStatus getSegmentBookingStatus() {
        return segmentBookingStatus;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSegmentBookingConfirmation(SegmentBookingConfirmation segmentBookingConfirmation) {
        this.segmentBookingConfirmation = segmentBookingConfirmation;
    }

    public void setSegmentBookingInput(SegmentBookingInput segmentBookingInput) {
        this.segmentBookingInput = segmentBookingInput;
    }

    public void setSegmentBookingStatus(SegmentBookingStatus segmentBookingStatus) {
        this.segmentBookingStatus = segmentBookingStatus;
    }


    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class SegmentBookingConfirmation implements Serializable {


        private ProviderBookingConfirmation providerConfirmation;

        /**
         * The amount stays text as received; no arithmetic or rounding is done on it, and its
         * currency is held separately in currencyUnit.
         */
        private String totalAmount;

        private CurrencyUnit currencyUnit;

        public SegmentBookingConfirmation() {
        }

        /**
         * Sets only the amount, so providerConfirmation and currencyUnit stay null and are omitted
         * from the JSON.
         */
        public SegmentBookingConfirmation(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public CurrencyUnit getCurrencyUnit() {
            return currencyUnit;
        }

        public ProviderBookingConfirmation getProviderConfirmation() {
            return providerConfirmation;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setCurrencyUnit(CurrencyUnit currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public void setProviderConfirmation(ProviderBookingConfirmation providerConfirmation) {
            this.providerConfirmation = providerConfirmation;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class SegmentBookingStatus implements Serializable {

        /**
         * Null after the no-arg constructor, in which case the code key is absent from the JSON.
         */
        private ESegmentBookingStatusCode code;

        /**
         * Returned by reference from getUserMessages, so callers adding to it change this status
         * in place; null unless set.
         */
        private List<UserMessage> userMessages;

        public SegmentBookingStatus() {
        }

        public SegmentBookingStatus(ESegmentBookingStatusCode code) {
            this.code = code;
        }

        public ESegmentBookingStatusCode getCode() {
            return code;
        }

        public List<UserMessage> getUserMessages() {
            return userMessages;
        }

        public void setCode(ESegmentBookingStatusCode code) {
            this.code = code;
        }

        public void setUserMessages(List<UserMessage> userMessages) {
            this.userMessages = userMessages;
        }
    }
}

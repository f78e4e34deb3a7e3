/*
 * Pairs a provider offer with the provider-specific booking input for one segment booking, as a
 * JSON-mapped bean.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.providers.ProviderBookingInput;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;
import com.bratatix.sdk.utils.deserializers.SegmentBookingInputDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Reading is routed through SegmentBookingInputDeserializer instead of Jackson's default
 * setter-based mapping, while writing still uses the getters and omits null fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(using = SegmentBookingInputDeserializer.class)
public class SegmentBookingInput implements Serializable {

    public SegmentBookingInput() {
    }

    /**
     * Both parts are stored as given with no null check, so either may be null and is then absent
     * from the output.
     */
    public SegmentBookingInput(ProviderOffer providerOffer, ProviderBookingInput providerBookingInput) {
        this.providerOffer = providerOffer;
        this.providerBookingInput = providerBookingInput;
    }

    private ProviderOffer providerOffer;

    private ProviderBookingInput providerBookingInput;

    public ProviderBookingInput getProviderBookingInput() {
        return providerBookingInput;
    }

    public ProviderOffer getProviderOffer() {
        return providerOffer;
    }

    public void setProviderBookingInput(ProviderBookingInput providerBookingInput) {
        this.providerBookingInput = providerBookingInput;
    }

    public void setProviderOffer(ProviderOffer providerOffer) {
        this.providerOffer = providerOffer;
    }
}

/*
 * Keeps the bratatix_fleet offer input in its own protected field and returns it from the
 * overridden getProviderOfferInput, so callers get BratatixFleetOfferInput without a cast.
 */
package com.bratatix.sdk.models.booking.providers.bratatix_fleet;

import com.bratatix.sdk.models.booking.providers.ProviderOfferRequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * This request narrows the offer input to BratatixFleetOfferInput.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BratatixFleetOfferRequest extends ProviderOfferRequest {

    protected BratatixFleetOfferInput providerOfferInput;

    public BratatixFleetOfferRequest() {
    }

    /**
     * Only the id is passed up; providerOfferInput stays null until setProviderOfferInput is
     * called.
     */
    public BratatixFleetOfferRequest(String id) {
        super(id);
    }

    @Override
    public BratatixFleetOfferInput getProviderOfferInput() {
        return providerOfferInput;
    }

    public void setProviderOfferInput(BratatixFleetOfferInput providerOfferInput) {
        this.providerOfferInput = providerOfferInput;
    }
}

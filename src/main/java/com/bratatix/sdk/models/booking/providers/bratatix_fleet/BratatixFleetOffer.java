/*
 * Pairs a bratatix_fleet offer request with the proposal made for it. Both are returned through
 * overrides of the ProviderOffer getters that use the narrower bratatix_fleet types. Either field
 * may be null after the no-argument constructor until its setter runs.
 */
package com.bratatix.sdk.models.booking.providers.bratatix_fleet;

import com.bratatix.sdk.models.booking.providers.ProviderOffer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BratatixFleetOffer extends ProviderOffer {

    protected BratatixFleetOfferRequest providerOfferRequest;
    protected BratatixFleetOfferProposal providerOfferProposal;

    public BratatixFleetOffer() {
    }

    public BratatixFleetOffer(BratatixFleetOfferRequest providerOfferRequest, BratatixFleetOfferProposal providerOfferProposal) {
        // The chained no-argument constructor is empty, so the call only makes both constructors
        // start the same way.
        this();
        this.providerOfferRequest = providerOfferRequest;
        this.providerOfferProposal = providerOfferProposal;
    }

    /**
     * The covariant return lets callers holding a BratatixFleetOffer use the proposal without
     * casting, while ProviderOffer callers still reach it through the base getter.
     */
    @Override
    public BratatixFleetOfferProposal getProviderOfferProposal() {
        return providerOfferProposal;
    }

    @Override
    public BratatixFleetOfferRequest getProviderOfferRequest() {
        return providerOfferRequest;
    }

    public void setProviderOfferProposal(BratatixFleetOfferProposal providerOfferProposal) {
        this.providerOfferProposal = providerOfferProposal;
    }

    public void setProviderOfferRequest(BratatixFleetOfferRequest providerOfferRequest) {
        this.providerOfferRequest = providerOfferRequest;
    }
}

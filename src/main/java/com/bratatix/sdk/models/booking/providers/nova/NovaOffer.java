/*
 * Pairs a Nova offer request with its proposal as a ProviderOffer, overriding both base getters to
 * return the Nova-specific types.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaOffer extends ProviderOffer {

  protected NovaOfferRequest providerOfferRequest;

  protected NovaOfferProposal providerOfferProposal;

  public NovaOffer() {
    super();
  }

  public NovaOffer(NovaOfferRequest providerOfferRequest, NovaOfferProposal providerOfferProposal) {
    // Calling this() runs the no-arg constructor and so super(), which keeps base initialization
    // in one place before the two fields are assigned.
    this();
    this.providerOfferRequest = providerOfferRequest;
    this.providerOfferProposal = providerOfferProposal;
  }

  /**
   * Returns the field typed as NovaOfferProposal, so callers holding a NovaOffer need no cast; it
   * is null until set.
   */
  @Override
  public NovaOfferProposal getProviderOfferProposal() {
    return providerOfferProposal;
  }

  @Override
  public NovaOfferRequest getProviderOfferRequest() {
    return providerOfferRequest;
  }

  public void setProviderOfferProposal(NovaOfferProposal providerOfferProposal) {
    this.providerOfferProposal = providerOfferProposal;
  }

  public void setProviderOfferRequest(NovaOfferRequest providerOfferRequest) {
    this.providerOfferRequest = providerOfferRequest;
  }

}

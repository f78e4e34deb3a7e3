/*
 * Jackson model for an offer request that keeps its provider input typed as AvisDirectOfferInput
 * and returns it through an override of getProviderOfferInput. The id constructor passes the id on
 * to ProviderOfferRequest, and null fields are left out when written.
 */
package com.bratatix.sdk.models.booking.providers.avis_direct;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.providers.ProviderOfferRequest;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AvisDirectOfferRequest extends ProviderOfferRequest {
  protected AvisDirectOfferInput providerOfferInput;

  public AvisDirectOfferRequest() {
  }

  public AvisDirectOfferRequest(String id) {
    super(id);
  }

  @Override
  public AvisDirectOfferInput getProviderOfferInput() {
    return providerOfferInput;
  }

  public void setProviderOfferInput(AvisDirectOfferInput providerOfferInput) {
    this.providerOfferInput = providerOfferInput;
  }

}

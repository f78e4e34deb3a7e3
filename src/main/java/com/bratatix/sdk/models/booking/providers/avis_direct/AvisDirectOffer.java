/*
 * Ties an Avis-direct offer proposal to the request that produced it, as a concrete form of the
 * general provider offer. Its two getters override the base ones with narrower return types, so
 * callers get the Avis types without a cast.
 */
package com.bratatix.sdk.models.booking.providers.avis_direct;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AvisDirectOffer extends ProviderOffer
{
	/**
	 * Protected rather than private, so subclasses can reach them directly.
	 */
	protected AvisDirectOfferProposal providerOfferProposal;
	protected AvisDirectOfferRequest providerOfferRequest;

	@Override
	public AvisDirectOfferProposal getProviderOfferProposal()
	{
		return providerOfferProposal;
	}

	@Override
	public AvisDirectOfferRequest getProviderOfferRequest()
	{
		return providerOfferRequest;
	}

	/**
	 * Only this Avis-specific type is accepted, which keeps the narrowed getter's return type
	 * correct.
	 */
	public void setProviderOfferProposal(AvisDirectOfferProposal providerOfferProposal)
	{
		this.providerOfferProposal = providerOfferProposal;
	}

	public void setProviderOfferRequest(AvisDirectOfferRequest providerOfferRequest)
	{
		this.providerOfferRequest = providerOfferRequest;
	}
}

/*
 * Empty abstract base for a provider's offer proposal, held by ProviderOffer; unknown JSON fields
 * are ignored and nulls are omitted.
 */
package com.bratatix.sdk.models.booking.providers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class ProviderOfferProposal implements Serializable {

    public ProviderOfferProposal() {}
}

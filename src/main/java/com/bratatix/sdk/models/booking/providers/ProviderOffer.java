/*
 * Base type for a provider's priced offer. It links the request that produced it, the provider's
 * proposal, a price, fare rules and opaque provider data. Jackson picks the subclass from the
 * providerId property and keeps that property visible, so the field is still set after reading.
 * toString gives a short price-and-proposal label.
 */
package com.bratatix.sdk.models.booking.providers;

import com.bratatix.sdk.models.booking.FareRule;
import com.bratatix.sdk.models.booking.Price;
import com.bratatix.sdk.models.booking.enums.Provider;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOffer;
import com.bratatix.sdk.models.booking.providers.nova.NovaOffer;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOffer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes({
        @JsonSubTypes.Type(name = Provider.Id.AVIS_DIRECT, value = AvisDirectOffer.class),
        @JsonSubTypes.Type(name = Provider.Id.NOVA, value = NovaOffer.class),
        @JsonSubTypes.Type(name = Provider.Id.BRATATIX_FLEET, value = BratatixFleetOffer.class),
})
@JsonTypeInfo(
        defaultImpl=NovaOffer.class,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        use = JsonTypeInfo.Id.NAME,
        property = "providerId",
        visible = true
)
public abstract class ProviderOffer implements Serializable {
    protected List<FareRule> fareRules;
    protected String id;
    protected String providerId;
    protected Price price;
    // Untyped provider-specific payload; Jackson binds it to generic maps, lists or scalars.
    protected Object providerData;
    // The request this offer answers. Its own class-level deserializer decides which concrete
    // subclass it becomes.
    protected ProviderOfferRequest providerOfferRequest;
    protected ProviderOfferProposal providerOfferProposal;

    public ProviderOffer() {}

    // Leaves fareRules and providerData null; their setters fill them in later when needed.
    public ProviderOffer(String id, String providerId, Price price, ProviderOfferRequest providerOfferRequest, ProviderOfferProposal providerOfferProposal) {
        this.id = id;
        this.providerId = providerId;
        this.price = price;
        this.providerOfferRequest = providerOfferRequest;
        this.providerOfferProposal = providerOfferProposal;
    }

    public List<FareRule> getFareRules() {
        return fareRules;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }

    public Object getProviderData() {
        return providerData;
    }

    public String getProviderId() {
        return providerId;
    }

    public ProviderOfferProposal getProviderOfferProposal() {
        return providerOfferProposal;
    }

    public ProviderOfferRequest getProviderOfferRequest() {
        return providerOfferRequest;
    }

    public void setFareRules(List<FareRule> fareRules) {
        this.fareRules = fareRules;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setProviderData(Object providerData) {
        this.providerData = providerData;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderOfferProposal(ProviderOfferProposal providerOfferProposal) {
        this.providerOfferProposal = providerOfferProposal;
    }

    public void setProviderOfferRequest(ProviderOfferRequest providerOfferRequest) {
        this.providerOfferRequest = providerOfferRequest;
    }

    @Override
    public String toString() {
        // Yields an empty string when price is null. Otherwise it returns "<price> - <proposal>"
        // from each part's toString, and the text "null" appears if the proposal is missing.
        return price != null ? price + " - " + getProviderOfferProposal() : "";
    }
}

/*
 * Base type for a request that asks a provider for an offer. It holds who is asking, traveler
 * details, an outbound segment, a second inbound segment and provider-specific input. Reading it
 * from JSON goes through ProviderOfferRequestDeserializer rather than a @JsonTypeInfo type
 * property. @JsonSubTypes names the subclasses for the three providers. Instances are mutable
 * beans filled by a constructor or by setters.
 */
package com.bratatix.sdk.models.booking.providers;

import com.bratatix.sdk.models.booking.Segment;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOfferRequest;
import com.bratatix.sdk.models.booking.providers.nova.NovaOfferRequest;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferRequest;
import com.bratatix.sdk.utils.deserializers.ProviderOfferRequestDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;

import java.io.Serializable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes({
        // These names are string literals matching the Provider.Id values for the same three
        // providers listed in the other provider models.
        @JsonSubTypes.Type(name = "avis-direct", value = AvisDirectOfferRequest.class),
        @JsonSubTypes.Type(name = "nova", value = NovaOfferRequest.class),
        @JsonSubTypes.Type(name = "bratatix-fleet", value = BratatixFleetOfferRequest.class)
})
@JsonDeserialize(using = ProviderOfferRequestDeserializer.class)
public abstract class ProviderOfferRequest implements Serializable {
    protected String userId;
    protected TravelerInfo travelerInfo;
    protected Segment segment;
    // Holds the return leg separately from segment. Both shorter constructors leave it null.
    protected Segment segmentInbound;
    // Provider-specific input, typed only by the abstract ProviderOfferInput base.
    protected ProviderOfferInput providerOfferInput;

    public ProviderOfferRequest() {
    }

    // Sets only userId. Traveler, both segments and the input stay null until their setters are
    // called.
    public ProviderOfferRequest(String userId) {
        this.userId = userId;
    }

    public ProviderOfferRequest(String userId, TravelerInfo travelerInfo, Segment segment, Segment segmentInbound, ProviderOfferInput providerOfferInput) {
        this.userId = userId;
        this.travelerInfo = travelerInfo;
        this.segment = segment;
        this.segmentInbound = segmentInbound;
        this.providerOfferInput = providerOfferInput;
    }

    public ProviderOfferInput getProviderOfferInput() {
        return providerOfferInput;
    }

    public Segment getSegment() {
        return segment;
    }

    public Segment getSegmentInbound() {
        return segmentInbound;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setProviderOfferInput(ProviderOfferInput providerOfferInput) {
        this.providerOfferInput = providerOfferInput;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public void setSegmentInbound(Segment segmentInbound) {
        this.segmentInbound = segmentInbound;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

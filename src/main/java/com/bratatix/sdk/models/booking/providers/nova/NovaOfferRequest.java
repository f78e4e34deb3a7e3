/*
 * Ties a provider offer request to NovaOfferInput by keeping the input in its own protected field
 * and returning it from a covariant override of getProviderOfferInput.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.bratatix.sdk.models.booking.Segment;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.providers.ProviderOfferRequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaOfferRequest extends ProviderOfferRequest {

    protected NovaOfferInput providerOfferInput;

    public NovaOfferRequest() {
    }

    public NovaOfferRequest(String id) {
        super(id);
    }

    @Override
    public NovaOfferInput getProviderOfferInput() {
        return providerOfferInput;
    }

    /**
     * segment and segmentInbound here are the shared booking Segment type, not
     * NovaOfferInput.Segment. The input goes to the superclass and is also stored here, because
     * the overridden getter reads only this field; without the second assignment it would return
     * null.
     */
    public NovaOfferRequest(String id, TravelerInfo travelerInfo, Segment segment, Segment segmentInbound, NovaOfferInput providerOfferInput) {
        super(id, travelerInfo, segment, segmentInbound, providerOfferInput);
        this.providerOfferInput = providerOfferInput;
    }

    public void setProviderOfferInput(NovaOfferInput providerOfferInput) {
        this.providerOfferInput = providerOfferInput;
    }
}

/*
 * Request for offers that wraps one ProviderOfferRequest under the providerOfferRequest property.
 * The field is protected, so subclasses and same-package code can reach it directly. A null
 * request is omitted when written, which leaves an empty object.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.providers.ProviderOfferRequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OfferRequest implements Serializable {
    protected ProviderOfferRequest providerOfferRequest;

    public OfferRequest() {
    }

    public OfferRequest(ProviderOfferRequest providerOfferRequest) {
        this.providerOfferRequest = providerOfferRequest;
    }

    public ProviderOfferRequest getProviderOfferRequest() {
        return providerOfferRequest;
    }

    public void setProviderOfferRequest(ProviderOfferRequest providerOfferRequest) {
        this.providerOfferRequest = providerOfferRequest;
    }
}

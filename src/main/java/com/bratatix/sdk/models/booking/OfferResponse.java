/*
 * Reply to an offer request: a status code kept as a String, a boolean value flag, the provider
 * offers and any user messages. The fields are protected, so subclasses can read or fill them
 * directly.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.providers.ProviderOffer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OfferResponse implements Serializable {

    protected String statusCode;
    /**
     * Primitive, so it reads false when the JSON lacks it and is always written even under
     * NON_NULL; the getter is isValue, so Jackson names the property value.
     */
    protected boolean value;
    protected List<ProviderOffer> offers;
    protected List<UserMessage> userMessages;

    public OfferResponse() {
    }

    /**
     * Assigns all four fields as given; the lists are stored by reference, so later changes the
     * caller makes to them show through.
     */
    public OfferResponse(String statusCode, boolean value, List<ProviderOffer> offers, List<UserMessage> userMessages) {
        this.statusCode = statusCode;
        this.value = value;
        this.offers = offers;
        this.userMessages = userMessages;
    }

    public List<ProviderOffer> getOffers() {
        return offers;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<UserMessage> getUserMessages() {
        return userMessages;
    }

    public boolean isValue() {
        return value;
    }

    public void setOffers(List<ProviderOffer> offers) {
        this.offers = offers;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setUserMessages(List<UserMessage> userMessages) {
        this.userMessages = userMessages;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}

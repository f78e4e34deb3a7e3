/*
 * Jackson model of a payment method: fields left null are left out when it is serialized, and
 * unknown ones are skipped when it is read. The id has a getter but no setter, so code sets it
 * only through the constructor.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * How a booking is paid: the mode (credit card, external channel...) and the card type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentMethod implements Serializable {
    private String id;
    private String paymentMode;
    private String cardType;
    private String paymentGateway;

    /**
     * No-arg constructor that Jackson uses to create the object before filling its fields.
     */
    public PaymentMethod() {
    }

    /**
     * Sets only the id; under NON_NULL the other fields stay out of the JSON until they are set.
     */
    public PaymentMethod(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }
}

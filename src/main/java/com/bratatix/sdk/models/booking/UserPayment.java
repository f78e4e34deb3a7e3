/*
 * Carries a payment as a JSON bean: an amount kept as text, its currency, a correlation token and
 * a payment method, with null fields left out on write.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserPayment implements Serializable {

    private String totalAmount;

    private CurrencyUnit currencyUnit;

    private String paymentCorrelationToken;

    /**
     * The field name starts with a capital letter, but Jackson takes the property name from
     * getPaymentMethod and setPaymentMethod, so the JSON key is paymentMethod.
     */
    private String PaymentMethod;

    public UserPayment() {
    }

    /**
     * Leaves PaymentMethod null, so it is left out of the JSON until setPaymentMethod is called.
     */
    public UserPayment(String totalAmount, CurrencyUnit currencyUnit, String paymentCorrelationToken) {
        this.totalAmount = totalAmount;
        this.currencyUnit = currencyUnit;
        this.paymentCorrelationToken = paymentCorrelationToken;
    }

    public CurrencyUnit getCurrencyUnit() {
        return currencyUnit;
    }

    public String getPaymentCorrelationToken() {
        return paymentCorrelationToken;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCurrencyUnit(CurrencyUnit currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setPaymentCorrelationToken(String paymentCorrelationToken) {
        this.paymentCorrelationToken = paymentCorrelationToken;
    }

    public void setPaymentMethod(String paymentMethod) {
        // No this. prefix is needed here because the parameter name differs from the field in
        // case.
        PaymentMethod = paymentMethod;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}

/*
 * Plain Jackson-bound price record for a provider: an amount with its currency, an optional amount
 * in a native currency, and a flag marking the figure as an estimate. Unknown JSON keys are
 * skipped instead of failing the read.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProviderPrice implements Serializable {

    private String currency;


    private boolean estimate;

    private String nativeCurrency;

    /**
     * Boxed, like value, so an absent amount stays null instead of 0.0; callers of getNativeValue
     * and getValue must allow for null.
     */
    private Double nativeValue;

    private Double value;

    public String getCurrency() {
        return currency;
    }

    public String getNativeCurrency() {
        return nativeCurrency;
    }

    public Double getNativeValue() {
        return nativeValue;
    }

    public Double getValue() {
        return value;
    }

    public boolean isEstimate() {
        return estimate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEstimate(boolean estimate) {
        this.estimate = estimate;
    }

    public void setNativeCurrency(String nativeCurrency) {
        this.nativeCurrency = nativeCurrency;
    }

    public void setNativeValue(Double nativeValue) {
        this.nativeValue = nativeValue;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}

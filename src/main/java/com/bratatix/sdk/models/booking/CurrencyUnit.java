/*
 * Currency descriptor holding a unit enum and a currency code enum; the one-argument constructor
 * sets only the code.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.ECurrencyCode;
import com.bratatix.sdk.models.booking.enums.ECurrencyUnit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CurrencyUnit implements Serializable {

    private ECurrencyUnit unit;
    private ECurrencyCode code;

    public CurrencyUnit() {
    }

    public CurrencyUnit(ECurrencyCode code) {
        this.code = code;
    }

    public ECurrencyCode getCode() {
        return code;
    }

    public ECurrencyUnit getUnit() {
        return unit;
    }

    public void setCode(ECurrencyCode code) {
        this.code = code;
    }

    public void setUnit(ECurrencyUnit unit) {
        this.unit = unit;
    }

    /**
     * Prints just the code, ignoring unit, and yields an empty string when code is null;
     * Price.toString uses this output as the prefix for its amount.
     */
    @Override
    public String toString() {
        return code != null ? code.toString() : "";
    }
}

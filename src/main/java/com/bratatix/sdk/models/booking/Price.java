/*
 * Price of an offer or booking: amounts kept as strings, two CurrencyUnit fields named currency
 * and currencyUnit, and an optional breakdown into FareItem entries. toString renders a short
 * display form from currencyUnit and the total or base amount. It hands number formatting to
 * Layout.decimalFormat, and currency takes no part in it.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.utils.helpers.Layout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Price implements Serializable {

    private String amount;
    private CurrencyUnit currency;
    private CurrencyUnit currencyUnit;
    private List<FareItem> fareItems;
    private String totalAmount;

    /**
     * Builds the currency prefix first and then the amount, preferring totalAmount over amount;
     * with both amounts null only the prefix remains. For example, a currencyUnit whose code
     * prints as USD, with totalAmount set, gives "USD " followed by the formatted total. A
     * currencyUnit with no code still adds the single space, since CurrencyUnit.toString then
     * returns an empty string.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(currencyUnit != null ? currencyUnit + " " : "");
        sb.append(totalAmount != null ? Layout.decimalFormat(totalAmount) : amount != null ? Layout.decimalFormat(amount) : "");

        return sb.toString();
    }

    public String getAmount() {
        return amount;
    }

    public CurrencyUnit getCurrency() {
        return currency;
    }

    public CurrencyUnit getCurrencyUnit() {
        return currencyUnit;
    }

    public List<FareItem> getFareItems() {
        return fareItems;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(CurrencyUnit currency) {
        this.currency = currency;
    }

    public void setCurrencyUnit(CurrencyUnit currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setFareItems(List<FareItem> fareItems) {
        this.fareItems = fareItems;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One line of a fare breakdown. Unlike Price, its amount is a float, so it defaults to 0 when
     * absent and is always written, as is the included flag.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class FareItem implements Serializable {

        private float amount;
        private String comment;
        private CurrencyUnit currencyUnit;
        private boolean included;
        private String rateCategory;

        public float getAmount() {
            return amount;
        }

        public String getComment() {
            return comment;
        }

        public CurrencyUnit getCurrencyUnit() {
            return currencyUnit;
        }

        public String getRateCategory() {
            return rateCategory;
        }

        public boolean isIncluded() {
            return included;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCurrencyUnit(CurrencyUnit currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public void setIncluded(boolean included) {
            this.included = included;
        }

        public void setRateCategory(String rateCategory) {
            this.rateCategory = rateCategory;
        }
    }
}

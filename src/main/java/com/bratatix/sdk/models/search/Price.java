/*
 * Holds a price amount with two flags: whether the amount is only an estimate, and whether no
 * price is available.
 */
package com.bratatix.sdk.models.search;

public class Price {
    private double value;
    private boolean isEstimated;
    private boolean noPrice;

    /**
     * Leaves noPrice at its default of false, so a price built here counts as available until
     * setNoPrice is called.
     */
    public Price(double value, boolean isEstimated) {
        this.value = value;
        this.isEstimated = isEstimated;
    }

    public Price (double value, boolean isEstimated, boolean noPrice) {
        this.value = value;
        this.isEstimated = isEstimated;
        this.noPrice = noPrice;
    }

    public double getValue() {
        return value;
    }

    public boolean isEstimated() {
        return isEstimated;
    }

    public boolean isNoPrice() {
        return noPrice;
    }

    public void setEstimated(boolean estimated) {
        isEstimated = estimated;
    }

    public void setNoPrice(boolean noPrice) {
        this.noPrice = noPrice;
    }

    public void setValue(double value) {
        this.value = value;
    }
}

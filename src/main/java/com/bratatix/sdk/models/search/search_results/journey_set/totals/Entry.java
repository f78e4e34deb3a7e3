/*
 * Holds one measure of a journey's totals as separate outbound, inbound and total amounts, each
 * with flags marking it as estimated or not available, plus an overall notAvailable flag. Jackson
 * fills it through the setters and skips unknown JSON keys. A missing key leaves a double at 0.0
 * and a flag false, so an amount of 0 alone does not tell an absent value from a real zero.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.totals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Entry implements Serializable {
    private double inbound;
    /**
     * Bean accessors expose this flag as the property inboundEstimated, without the field's is
     * prefix; the same holds for isOutboundEstimated and isTotalEstimated.
     */
    private boolean isInboundEstimated;
    private boolean inboundNotAvailable;
    /**
     * Stored on its own: nothing here derives it from the inbound and outbound flags or keeps it
     * consistent with them.
     */
    private boolean notAvailable;
    private double outbound;
    private boolean isOutboundEstimated;
    private boolean outboundNotAvailable;
    /**
     * Stored as received rather than computed from outbound and inbound, so it need not equal
     * their sum.
     */
    private double total;
    private boolean isTotalEstimated;

    public double getInbound() {
        return inbound;
    }

    public double getOutbound() {
        return outbound;
    }

    public double getTotal() {
        return total;
    }

    public boolean isInboundEstimated() {
        return isInboundEstimated;
    }

    public boolean isInboundNotAvailable() {
        return inboundNotAvailable;
    }

    public boolean isNotAvailable() {
        return notAvailable;
    }

    public boolean isOutboundEstimated() {
        return isOutboundEstimated;
    }

    public boolean isOutboundNotAvailable() {
        return outboundNotAvailable;
    }

    public boolean isTotalEstimated() {
        return isTotalEstimated;
    }

    public void setInbound(double inbound) {
        this.inbound = inbound;
    }

    public void setInboundEstimated(boolean inboundEstimated) {
        isInboundEstimated = inboundEstimated;
    }

    public void setInboundNotAvailable(boolean inboundNotAvailable) {
        this.inboundNotAvailable = inboundNotAvailable;
    }

    public void setNotAvailable(boolean notAvailable) {
        this.notAvailable = notAvailable;
    }

    public void setOutbound(double outbound) {
        this.outbound = outbound;
    }

    public void setOutboundEstimated(boolean outboundEstimated) {
        isOutboundEstimated = outboundEstimated;
    }

    public void setOutboundNotAvailable(boolean outboundNotAvailable) {
        this.outboundNotAvailable = outboundNotAvailable;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalEstimated(boolean totalEstimated) {
        isTotalEstimated = totalEstimated;
    }
}

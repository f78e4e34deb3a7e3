/*
 * Pairs a transport type with a number of transport legs. The constructor sets both together, and
 * setters can change either later. The class is serializable, and unknown JSON keys are ignored
 * when it is read.
 */
package com.bratatix.sdk.models.search.search_results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransportInformation implements Serializable {

    private int numTransportLegs;
    private TransportType type;

    public TransportInformation(TransportType type, int numTransportLegs) {
        this.type             = type;
        this.numTransportLegs = numTransportLegs;
    }

    public int getNumTransportLegs() {
        return numTransportLegs;
    }

    public TransportType getType() {
        return type;
    }

    public void setNumTransportLegs(int numTransportLegs) {
        this.numTransportLegs = numTransportLegs;
    }

    public void setType(TransportType type) {
        this.type = type;
    }
}

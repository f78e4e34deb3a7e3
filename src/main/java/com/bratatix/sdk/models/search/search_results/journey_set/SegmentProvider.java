/*
 * Describes one provider offered for a journey segment and is bound from JSON by Jackson, with
 * unknown keys ignored and null fields left out on write. Most members are plain accessors, but
 * type is excluded from JSON and is filled either directly through setType or by setProviderType,
 * which sorts the segment's transport into one of four coarse categories. Optional extra offers
 * hang off the provider as a list of Addition wrappers, each holding one ProviderOfferRequest.
 * Price details live in a separate ProviderPrice object.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.bratatix.sdk.models.booking.providers.ProviderOfferRequest;
import com.bratatix.sdk.models.common.Provider;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL drops null references such as info or price when writing, but the primitive booleans
 * are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SegmentProvider implements Provider, Serializable {

    /**
     * Coarse grouping that setProviderType derives from a segment's transport; the JSON never
     * carries it.
     */
    public enum ProviderType {
        CAR,
        PARKING,
        PUBLIC_TRANSPORT,
        OTHER
    }

    private List<Addition> additions;

    private boolean desktopOnly;

    private String info;

    private String infoURI;

    private boolean mobileOnly;

    /**
     * Package-private and bound to the snake_case key "on_demand", unlike the camelCase keys of
     * the other fields.
     */
    @JsonProperty("on_demand")
    boolean onDemand;

    private ProviderPrice price;

    private String provider;

    /**
     * The JSON key is "defaultSelected", so writing JSON with "selected" will not set this field.
     */
    @JsonProperty("defaultSelected")
    private boolean selected;


    /**
     * JsonIgnore marks this for the binding layer. setProviderType can also derive it from a segment.
     */
    @JsonIgnore
    private ProviderType type;

    private String zone;


    /**
     * additions starts as an empty list so getAdditions returns a list when the JSON has no
     * additions key; an explicit null in the JSON or setAdditions(null) still leaves it null.
     */
    public SegmentProvider() {
        additions = new ArrayList<>();
    }

    /**
     * Because type is ignored by Jackson it stays null after deserialization until this or setType
     * runs. A null segment, or a null transport, throws NullPointerException since switching on a
     * null enum does. Example: taxi maps to CAR, shuttle to PARKING, coach to PUBLIC_TRANSPORT.
     */
    public void setProviderType(JourneySegment segment) {
        switch (segment.getTransport()) {
            case train:case bus:case subway:case tram:
            case genericpubtrans:case funicular:case boat:
            case paleotrain:case airtrainExt:case cableway:
            case coach:
                this.type = ProviderType.PUBLIC_TRANSPORT;
                break;

            case airportparking: case shuttle:
            case bikeandr:case parkandr:case parking:
                this.type = ProviderType.PARKING;
                break;
            case car:case carpooling:case taxi:
            case carrental:case rochetaxi:
                this.type = ProviderType.CAR;
                break;
            // Any transport not listed above, including values added to the transport enum later,
            // falls into OTHER.
            default:
                this.type = ProviderType.OTHER;
                break;
        }
    }

    public List<Addition> getAdditions() {
        return additions;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Implements the Provider interface, as does getProvider below.
     */
    @Override
    public String getInfoURI() {
        return infoURI;
    }

    public ProviderPrice getPrice() {
        return price;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    public ProviderType getType() {
        return type;
    }

    public String getZone() {
        return zone;
    }

    public boolean isDesktopOnly() {
        return desktopOnly;
    }

    public boolean isMobileOnly() {
        return mobileOnly;
    }

    public boolean isOnDemand() {
        return onDemand;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdditions(List<Addition> additions) {
        this.additions = additions;
    }

    public void setDesktopOnly(boolean desktopOnly) {
        this.desktopOnly = desktopOnly;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoURI(String infoURI) {
        this.infoURI = infoURI;
    }

    public void setMobileOnly(boolean mobileOnly) {
        this.mobileOnly = mobileOnly;
    }

    public void setOnDemand(boolean onDemand) {
        this.onDemand = onDemand;
    }

    public void setPrice(ProviderPrice price) {
        this.price = price;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(ProviderType type) {
        this.type = type;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Wraps one ProviderOfferRequest; the no-argument constructor lets Jackson build it before
     * calling the setter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Addition implements Serializable {

        private ProviderOfferRequest providerOfferRequest;


        public Addition() { }

        public Addition(ProviderOfferRequest providerOfferRequest) {
            this.providerOfferRequest = providerOfferRequest;
        }

        public ProviderOfferRequest getProviderOfferRequest() {
            return providerOfferRequest;
        }

        public void setProviderOfferRequest(ProviderOfferRequest providerOfferRequest) {
            this.providerOfferRequest = providerOfferRequest;
        }
    }
}

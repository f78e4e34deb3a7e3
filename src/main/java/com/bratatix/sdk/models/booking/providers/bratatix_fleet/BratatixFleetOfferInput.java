/*
 * Describes what a bratatix_fleet offer is asked for: an outbound segment and an optional inbound
 * one, each with pickup and return times and locations. The one-argument constructor sets only the
 * outbound segment. segmentInbound then stays null, and NON_NULL leaves it out of written JSON
 * unless setSegmentInbound is called.
 */
package com.bratatix.sdk.models.booking.providers.bratatix_fleet;

import com.bratatix.sdk.models.booking.UTCTimeString;
import com.bratatix.sdk.models.booking.providers.ProviderOfferInput;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BratatixFleetOfferInput extends ProviderOfferInput {

    /**
     * No constructor sets this; it is filled only through setSegmentInbound or from JSON.
     */
    private Segment segmentInbound;
    private Segment segment;

    public BratatixFleetOfferInput() {
    }

    public BratatixFleetOfferInput(Segment segment) {
        this.segment = segment;
    }

    public Segment getSegment() {
        return segment;
    }

    public Segment getSegmentInbound() {
        return segmentInbound;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public void setSegmentInbound(Segment segmentInbound) {
        this.segmentInbound = segmentInbound;
    }

    /**
     * Times are UTCTimeString values and locations are plain strings. Nothing here checks that
     * returnDateTime falls after pickUpDateTime or that a location is given.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Segment implements Serializable {
        private UTCTimeString pickUpDateTime;
        private UTCTimeString returnDateTime;
        private String pickUpLocation;
        private String returnLocation;

        public Segment() {
        }

        /**
         * Argument order is pickup time, return time, pickup location, return location. Both time
         * arguments share a type, as do both locations, so swapping either pair compiles.
         */
        public Segment(UTCTimeString pickUpDateTime, UTCTimeString returnDateTime, String pickUpLocation, String returnLocation) {
            this.pickUpDateTime = pickUpDateTime;
            this.returnDateTime = returnDateTime;
            this.pickUpLocation = pickUpLocation;
            this.returnLocation = returnLocation;
        }

        public UTCTimeString getPickUpDateTime() {
            return pickUpDateTime;
        }

        public String getPickUpLocation() {
            return pickUpLocation;
        }

        public UTCTimeString getReturnDateTime() {
            return returnDateTime;
        }

        public String getReturnLocation() {
            return returnLocation;
        }

        public void setPickUpDateTime(UTCTimeString pickUpDateTime) {
            this.pickUpDateTime = pickUpDateTime;
        }

        public void setPickUpLocation(String pickUpLocation) {
            this.pickUpLocation = pickUpLocation;
        }

        public void setReturnDateTime(UTCTimeString returnDateTime) {
            this.returnDateTime = returnDateTime;
        }

        public void setReturnLocation(String returnLocation) {
            this.returnLocation = returnLocation;
        }
    }

}

/*
 * Holds one leg of a journey as a JSON-mapped bean: where it departs from and arrives at, when,
 * and by which transport mode, plus its own id, a provider id and an index. Location and
 * TransportMode are static nested beans, so Jackson can create them through their no-arg
 * constructors and fill them by setters when it reads a segment. On writing, null references are
 * left out, but the primitive index and coordinates are always written, so an unset value shows up
 * as 0 or 0.0 rather than being absent.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.ETransportCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped when reading, so extra fields in a payload do not make
 * deserialization fail; NON_NULL drops only null object fields, never primitives.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Segment implements Serializable {

    private String id;

    private String providerId;

    /**
     * Primitive int, so it defaults to 0 and is always serialized; a segment built with the no-arg
     * constructor and never set reads back as index 0, the same as a real first index.
     */
    private int originSegIdx;

    private Location departureLocation;

    private Location arrivalLocation;

    private UTCTimeString departureTime;

    private UTCTimeString arrivalTime;

    private TransportMode transportMode;

    public Segment() {
    }

    /**
     * Leaves id and providerId null, so they are omitted from the JSON until setId or
     * setProviderId is called.
     */
    public Segment(int originSegIdx, Location departureLocation, Location arrivalLocation, UTCTimeString departureTime, UTCTimeString arrivalTime, TransportMode transportMode) {
        this.originSegIdx = originSegIdx;
        this.departureLocation = departureLocation;
        this.arrivalLocation = arrivalLocation;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.transportMode = transportMode;
    }

    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Location implements Serializable {

        private String id;

        /**
         * lat and lon are primitives: a Location made with Location(name) serializes with lat 0.0
         * and lon 0.0 rather than without coordinates.
         */
        private double lat;

        private double lon;

        private String name;

        /**
         * The getter hands back this same list reference, so changes made through it show in the
         * Location.
         */
        private List<LocalizedString> localizedNames;

        public Location() {
        }

        public Location(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public List<LocalizedString> getLocalizedNames() {
            return localizedNames;
        }

        public double getLon() {
            return lon;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLocalizedNames(List<LocalizedString> localizedNames) {
            this.localizedNames = localizedNames;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TransportMode implements Serializable {
        private ETransportCode mode;

        public TransportMode() {
        }

        public TransportMode(ETransportCode mode) {
            this.mode = mode;
        }


        public ETransportCode getMode() {
            return mode;
        }

        public void setMode(ETransportCode mode) {
            this.mode = mode;
        }
    }

    public Location getArrivalLocation() {
        return arrivalLocation;
    }

    public UTCTimeString getArrivalTime() {
        return arrivalTime;
    }

    public Location getDepartureLocation() {
        return departureLocation;
    }

    public UTCTimeString getDepartureTime() {
        return departureTime;
    }

    public String getId() {
        return id;
    }

    public int getOriginSegIdx() {
        return originSegIdx;
    }

    public String getProviderId() {
        return providerId;
    }

    public TransportMode getTransportMode() {
        return transportMode;
    }

    public void setArrivalLocation(Location arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public void setArrivalTime(UTCTimeString arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDepartureLocation(Location departureLocation) {
        this.departureLocation = departureLocation;
    }

    public void setDepartureTime(UTCTimeString departureTime) {
        this.departureTime = departureTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginSegIdx(int originSegIdx) {
        this.originSegIdx = originSegIdx;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
    }
}

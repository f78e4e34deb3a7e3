/*
 * Models one segment of a journey as read from JSON by Jackson. Other code fills in further links
 * through setters: the owning journey, the from and to places, the legs, the providers and the car
 * routing data, all of which Jackson skips. Most derived getters walk the leg list and skip
 * walking legs to find the first or last boarded stop, the on-demand vehicle name or a count of
 * boarded legs, or to build one merged polyline. Departure and arrival arrive as separate date and
 * time strings and are parsed into Date values on each call. The nested Additions classes carry
 * station details for the two ends of the segment.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.TransportInformation;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarInstruction;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRoute;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearch;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.RouteSpeedBucket;
import com.bratatix.sdk.models.search.search_results.journey_set.totals.Totals;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.services.Configuration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * JSON properties not declared here are skipped rather than causing a read error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JourneySegment implements Serializable {

    // DateTime Helpers
    // =================
    DateHelpers dateHelpers;

    // Main Attributes
    // ===============
    private String                  id;
    private String                  type;
    /**
     * Jackson neither reads nor writes the endpoint places, so they stay null until setFrom and
     * setTo are called.
     */
    @JsonIgnore
    private Place                   from;
    @JsonIgnore
    private Place                   to;
    /**
     * Dates and times are kept as raw strings; getDepartureTime and getArrivalTime join each pair
     * with a single space and parse the result with the pattern yyyy-MM-dd HH:mm.
     */
    private String                  departureTime;
    private String                  departureDate;
    private String                  arrivalTime;
    private String                  arrivalDate;
    private double                  duration;
    private double                  distance;
    /**
     * Back-reference to the owning journey. It is both transient and JSON-ignored, so it is lost
     * on Java and JSON serialization alike and must be restored with setJourney before getJourney
     * or JourneySegmentLeg.getJourney can return it.
     */
    @JsonIgnore
    private transient Journey       journey;
    /**
     * The transport type drives isCarSegment, isTrainSegment and isPublicTransportSegment, and it
     * is carried into the result of getTransportInfo.
     */
    private TransportType           transport;
    private Direction               direction;

    // Car Attributes
    // ================
    private Additions                   additions;
    private double                      co2;
    private double                      availableTime;

    /**
     * Starts as an empty list so addProvider works on a fresh instance; setProviders replaces the
     * list that later addProvider calls append to.
     */
    @JsonIgnore
    private List<SegmentProvider>       providers = new ArrayList<>();

    /**
     * Car routing data is not read from JSON and stays null unless set; getRouteSpeedBuckets
     * tolerates a missing carRoute.
     */
    @JsonIgnore
    private CarRouteSearch              carSearch;

    @JsonIgnore
    private Totals carTotals;

    @JsonIgnore
    private CarRoute                    carRoute;

    @JsonIgnore
    private CarInstruction              carInstruction;

    /**
     * Legs are not read from this object's JSON. They must be set with setLegs before calling
     * getFromStation, getToStation, getOnDemandLineName or getPolyline, which iterate the list
     * without a null check, whereas getTransportInfo treats a null list as having no legs.
     */
    @JsonIgnore
    private List<JourneySegmentLeg>     legs;

    // Getters
    // ========
    public Additions getAdditions() {
        return additions;
    }
    public Date getArrivalTime() {
        // Builds a new Date from the stored strings on every call; by Java string concatenation, a
        // null date or time part appears as the text null in the joined string.
        return DateHelpers.dateFromString(this.arrivalDate + " " + this.arrivalTime, "yyyy-MM-dd HH:mm");
    }
    public double getAvailableTime() {
        return availableTime;
    }
    public CarInstruction getCarInstruction() {
        return carInstruction;
    }
    public CarRoute getCarRoute() {
        return carRoute;
    }
    public CarRouteSearch getCarSearch() {
        return carSearch;
    }
    public Totals getCarTotals() {
        return carTotals;
    }
    public double getCo2() {
        return co2;
    }
    public Date getDepartureTime() {
        return DateHelpers.dateFromString(this.departureDate + " " + this.departureTime, "yyyy-MM-dd HH:mm");
    }
    public Direction getDirection() {
        return direction;
    }
    public double getDistance() {
        return distance;
    }
    public double getDuration() {
        return duration;
    }
    public Place getFrom() {
        return from;
    }
    public String getId() {
        return id;
    }
    public Journey getJourney() {
        return journey;
    }
    public List<JourneySegmentLeg> getLegs() {
        return legs;
    }
    public List<SegmentProvider> getProviders() {
        return providers;
    }
    public Place getTo() {
        return to;
    }
    public TransportType getTransport() {
        return transport;
    }
    public String getType() {
        return type;
    }

    /**
     * Car, car rental, car sharing and taxi all count as car segments; a null transport gives
     * false.
     */
    public boolean isCarSegment() {
        return transport == TransportType.car ||
                transport == TransportType.carrental ||
                transport == TransportType.carsharing ||
                transport == TransportType.taxi;
    }
    public boolean isPublicTransportSegment() {
        // Delegates to the transport type, so transport must be set before this is called.
        return transport.isPublicTransport();
    }
    public boolean isTrainSegment() {
        return transport == TransportType.train;
    }

    // Additional Getters
    // ===================
    public Place getFromStation() {
        // Returns the start of the first leg that is not walking; for legs walking, bus, walking,
        // train, walking this is the bus leg's from place. Change legs are not skipped here, and
        // an empty or all-walking list gives null.
        for (JourneySegmentLeg leg : getLegs()) {
            if (leg.getTransport() == TransportType.walking) continue;
            return leg.getFrom();
        }
        return null;
    }

    public RouteSpeedBucket[] getRouteSpeedBuckets() {
        // Both the route and its route set may be absent, and either case yields null rather than
        // an empty array.
        if (getCarRoute() == null || getCarRoute().getRouteSet() == null) return null;
        return getCarRoute().getRouteSet().getRouteSpeedBuckets();
    }
    public Place getToStation() {
        // Each non-walking leg overwrites the result, so the last one wins; for walking, bus,
        // walking, train, walking this is the train leg's to place. The result is null when no leg
        // qualifies.
        Place lastLeg = null;
        for (JourneySegmentLeg leg : getLegs()) {
            if (leg.getTransport() == TransportType.walking) continue;
            lastLeg = leg.getTo();
        }
        return lastLeg;
    }
    public TransportInformation getTransportInfo() {
        // A segment without a transport type has no transport information at all.
        if (getTransport() == null) {
            return null;
        }

        // Count PT legs
        int totalLegs = 0;
        if (getLegs() != null) {
            List<JourneySegmentLeg> legs = getLegs();
            for (int i = 0; i < legs.size(); i++) {
                // Walking and change legs are not counted, so for walking, bus, change, train,
                // walking the count is 2; a null leg list gives 0.
                if (legs.get(i).getTransport() == TransportType.walking || legs.get(i).getTransport() == TransportType.change) {
                    continue;
                }
                totalLegs++;
            }
        }

        // Pairs the segment's transport type with the number of boarded legs.
        return new TransportInformation(getTransport(), totalLegs);
    }

    public boolean isOnDemandSegment() {
        // On-demand detection is delegated to a handler held statically by Configuration; with no
        // handler registered, no segment counts as on demand.
        if (Configuration.getOnDemandTripHandler() == null) {
            return false;
        }
        return Configuration.getOnDemandTripHandler().isOnDemandTrip(this);
    }


    public String getOnDemandLineName() {

        // Only on-demand segments get a line name, taken from the vehicule of the first
        // non-walking leg; other segments, and on-demand segments whose legs are all walking, give
        // null.
        if (isOnDemandSegment()) {
            for (JourneySegmentLeg leg : getLegs()) {
                if (leg.getTransport() == TransportType.walking) continue;
                return leg.getVehicule();
            }
        }

        return null;
    }

    // Polyline
    // ========

    public List<Coordinate> getPolyline() {
        // Concatenates the legs' coordinates in leg order into a new list, so adding to or
        // removing from the result leaves the legs' own lists alone. Each leg's polyline must be
        // non-null, because addAll rejects null.
        List<Coordinate> polyline = new ArrayList<>();
        for (JourneySegmentLeg leg : legs) {
            polyline.addAll(leg.getPolyline());
        }
        return polyline;
    }

    // Setters
    // ========
    public void addProvider(SegmentProvider provider) {providers.add(provider);}
    public void setAdditions(Additions additions) {
        this.additions = additions;
    }
    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }
    public void setAvailableTime(double availableTime) {
        this.availableTime = availableTime;
    }
    public void setCarInstruction(CarInstruction carInstruction) {
        this.carInstruction = carInstruction;
    }
    public void setCarRoute(CarRoute carRoute) {
        this.carRoute = carRoute;
    }
    public void setCarSearch(CarRouteSearch carSearch) {
        this.carSearch = carSearch;
    }
    public void setCarTotals(Totals carTotals) {
        this.carTotals = carTotals;
    }
    public void setCo2(double co2) {
        this.co2 = co2;
    }
    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }
    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }
    public void setDirection(Direction direction) {
        this.direction = direction;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public void setDuration(double duration) {
        this.duration = duration;
    }
    public void setFrom(Place from) {
        this.from = from;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setJourney(Journey journey) {
        this.journey = journey;
    }
    public void setLegs(List<JourneySegmentLeg> legs) {
        this.legs = legs;
    }
    public void setProviders(List<SegmentProvider> providers) {this.providers = providers;}
    public void setTo(Place to) {
        this.to = to;
    }
    public void setTransport(TransportType transport) {
        this.transport = transport;
    }
    public void setType(String type) {
        this.type = type;
    }

    // Inner Classes
    // ==============
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class Additions implements Serializable {

        /**
         * Extra details for the segment's two ends; because of NON_NULL inclusion, null members
         * are left out when this object is written as JSON.
         */
        private LocationDetails fromDetails;
        /**
         * Plain strings, kept apart from the segment's own JourneySegmentLeg list.
         */
        private List<String> legs;
        private LocationDetails toDetails;

        public LocationDetails getFromDetails() {
            return fromDetails;
        }
        public List<String> getLegs() {
            return legs;
        }
        public LocationDetails getToDetails() {
            return toDetails;
        }
        public void setFromDetails(LocationDetails fromDetails) {
            this.fromDetails = fromDetails;
        }
        public void setLegs(List<String> legs) {
            this.legs = legs;
        }
        public void setToDetails(LocationDetails toDetails) {
            this.toDetails = toDetails;
        }

        /**
         * Wraps the station details for one end of the segment.
         */
        public class LocationDetails implements Serializable {

            private StationDetails stationDetails;
            public StationDetails getStationDetails() {
                return stationDetails;
            }
            public void setStationDetails(StationDetails stationDetails) {
                this.stationDetails = stationDetails;
            }

            /**
             * Address, coordinates and contact data for a station; lat and lon stay 0 and
             * atAirport stays false when never set.
             */
            public class StationDetails implements Serializable {

                private String code;
                private String provider;
                private String name;
                private String street;
                private String cityName;
                private String postalCode;
                private String stateCode;
                private String countryCode;
                private double lat;
                private double lon;
                private String extendedLocationCode;
                private OpeningHours openingHours;
                private String companyShortName;
                private String telephone;
                private boolean atAirport;

                public String getCityName() {
                    return cityName;
                }
                public String getCode() {
                    return code;
                }
                public String getCompanyShortName() {
                    return companyShortName;
                }
                public String getCountryCode() {
                    return countryCode;
                }
                public String getExtendedLocationCode() {
                    return extendedLocationCode;
                }
                public double getLat() {
                    return lat;
                }
                public double getLon() {
                    return lon;
                }
                public String getName() {
                    return name;
                }
                public OpeningHours getOpeningHours() {
                    return openingHours;
                }
                public String getPostalCode() {
                    return postalCode;
                }
                public String getProvider() {
                    return provider;
                }
                public String getStateCode() {
                    return stateCode;
                }
                public String getStreet() {
                    return street;
                }
                public String getTelephone() {
                    return telephone;
                }
                public boolean isAtAirport() {
                    return atAirport;
                }
                public void setAtAirport(boolean atAirport) {
                    this.atAirport = atAirport;
                }
                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }
                public void setCode(String code) {
                    this.code = code;
                }
                public void setCompanyShortName(String companyShortName) {
                    this.companyShortName = companyShortName;
                }
                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }
                public void setExtendedLocationCode(String extendedLocationCode) {
                    this.extendedLocationCode = extendedLocationCode;
                }
                public void setLat(double lat) {
                    this.lat = lat;
                }
                public void setLon(double lon) {
                    this.lon = lon;
                }
                public void setName(String name) {
                    this.name = name;
                }
                public void setOpeningHours(OpeningHours openingHours) {
                    this.openingHours = openingHours;
                }
                public void setPostalCode(String postalCode) {
                    this.postalCode = postalCode;
                }
                public void setProvider(String provider) {
                    this.provider = provider;
                }
                public void setStateCode(String stateCode) {
                    this.stateCode = stateCode;
                }
                public void setStreet(String street) {
                    this.street = street;
                }
                public void setTelephone(String telephone) {
                    this.telephone = telephone;
                }

                /**
                 * Opening hours per weekday, one Hours value each; a day left null has no hours
                 * recorded.
                 */
                private class OpeningHours implements Serializable {

                    private Hours mon;
                    private Hours tue;
                    private Hours weds;
                    private Hours thur;
                    private Hours fri;
                    private Hours sat;
                    private Hours sun;

                    public OpeningHours() {}

                    public Hours getFri() {
                        return fri;
                    }
                    public Hours getMon() {
                        return mon;
                    }
                    public Hours getSat() {
                        return sat;
                    }
                    public Hours getSun() {
                        return sun;
                    }
                    public Hours getThur() {
                        return thur;
                    }
                    public Hours getTue() {
                        return tue;
                    }
                    public Hours getWeds() {
                        return weds;
                    }
                    public void setFri(Hours fri) {
                        this.fri = fri;
                    }
                    public void setMon(Hours mon) {
                        this.mon = mon;
                    }
                    public void setSat(Hours sat) {
                        this.sat = sat;
                    }
                    public void setSun(Hours sun) {
                        this.sun = sun;
                    }
                    public void setThur(Hours thur) {
                        this.thur = thur;
                    }
                    public void setTue(Hours tue) {
                        this.tue = tue;
                    }
                    public void setWeds(Hours weds) {
                        this.weds = weds;
                    }

                    /**
                     * Start and end of one day's opening window, kept as unparsed strings.
                     */
                    private class Hours implements Serializable {
                        private String start;
                        private String end;

                        public Hours() {}

                        public String getEnd() {
                            return end;
                        }
                        public String getStart() {
                            return start;
                        }
                        public void setEnd(String end) {
                            this.end = end;
                        }
                        public void setStart(String start) {
                            this.start = start;
                        }
                    }
                }
            }
        }
    }
}

/*
 * Models one leg within a journey segment: times, transport, place names, polyline, stop list and
 * optional real-time extras, all read from JSON. The delay getters read LegExtra and fall back to
 * 0 when no extra data came with the leg. Jackson does not bind the from and to places or the
 * owning segment, so the code that assembles the journey must set them. getJourney reaches the
 * journey through that segment.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.utils.deserializers.PolylineDeserializer;
import com.bratatix.sdk.utils.helpers.DateHelpers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JourneySegmentLeg implements Serializable {

    // DateTime Helpers
    // =================
    transient DateHelpers dateHelpers;

    // Main Attributes
    // ===============
    private String              id;
    private double              duration;
    private double              distance;
    private String              departureTime;
    private String              departureDate;
    private String              arrivalTime;
    private String              arrivalDate;
    private String              heading;
    private TransportType       transport;
    /**
     * JourneySegment.getOnDemandLineName reads this value as the line name of an on-demand leg.
     */
    private String              vehicule;
    @JsonIgnore
    private Place               from;
    /**
     * fromName and toName come from JSON as plain names, while from and to hold Place objects that
     * are set later.
     */
    private String              fromName;
    @JsonIgnore
    private Place               to;
    private String              toName;
    private String              provider;

    /**
     * Back-reference to the owning segment. It is transient and JSON-ignored, so it is null after
     * either kind of deserialization until setSegment is called.
     */
    @JsonIgnore
    private transient JourneySegment segment;

    private LegExtra            extra;

    /**
     * Coordinates are decoded by PolylineDeserializer rather than by default mapping;
     * JourneySegment.getPolyline concatenates these lists across legs.
     */
    @JsonDeserialize(using = PolylineDeserializer.class)
    private List<Coordinate>    polyline;

    private double              co2;

    private List<PassListItem>  passlist;

    // Getters
    // =========
    public long getArrivalDelaySec()   {
        // Missing extra data means no delay; otherwise LegExtra may derive the value from station
        // real-time data.
        if (this.extra != null)
        { return this.extra.getArrivalDelaySec(); } else { return 0; }
    }
    public long getDepartureDelaySec() {
        if (this.extra != null)
        { return this.extra.getDepartureDelaySec(); } else { return 0; }
    }
    public long getLegDelaySec()       {
        // Reports only the traffic delay stored in LegExtra, not a combination of the arrival and
        // departure delays.
        if (this.extra != null)
        { return this.extra.getTrafficDelaySec(); } else { return 0; }
    }

    public Date getArrivalTime() {
        // Parses the two strings on every call with the pattern yyyy-MM-dd HH:mm, like the
        // matching getters in JourneySegment.
        return DateHelpers.dateFromString(arrivalDate + " " + arrivalTime, "yyyy-MM-dd HH:mm");
    }
    public double getCo2() {
        return co2;
    }
    public DateHelpers getDateHelpers() {
        return dateHelpers;
    }
    public Date getDepartureTime() {
        return DateHelpers.dateFromString(departureDate + " " + departureTime, "yyyy-MM-dd HH:mm");
    }
    public double getDistance() {
        return distance;
    }
    public double getDuration() {
        return duration;
    }
    public LegExtra getExtra() {
        return extra;
    }
    public Place getFrom() {
        return from;
    }
    public String getFromName() {
        return fromName;
    }
    public String getHeading() {
        return heading;
    }
    public String getId() {
        return id;
    }
    public Journey getJourney() {
        // Requires setSegment first: without a segment the call throws NullPointerException, and
        // it returns null when the segment has no journey set.
        return segment.getJourney();
    }
    public List<PassListItem> getPasslist() {
        return passlist;
    }
    public List<Coordinate> getPolyline() {
        return polyline;
    }
    public String getProvider() {
        return provider;
    }
    public JourneySegment getSegment() {
        return segment;
    }
    public Place getTo() {
        return to;
    }
    public String getToName() {
        return toName;
    }
    public TransportType getTransport() {
        return transport;
    }
    public String getVehicule() {
        return vehicule;
    }

    // Setters
    // =======
    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }
    public void setCo2(double co2) {
        this.co2 = co2;
    }
    public void setDateHelpers(DateHelpers dateHelpers) {
        this.dateHelpers = dateHelpers;
    }
    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }
    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public void setDuration(double duration) {
        this.duration = duration;
    }
    public void setExtra(LegExtra extra) {
        this.extra = extra;
    }
    public void setFrom(Place from) {
        this.from = from;
    }
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }
    public void setHeading(String heading) {
        this.heading = heading;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setPasslist(List<PassListItem> passlist) {
        this.passlist = passlist;
    }
    public void setPolyline(List<Coordinate> polyline) {
        this.polyline = polyline;
    }
    public void setProvider(String provider) {
        this.provider = provider;
    }
    public void setSegment(JourneySegment segment) {
        this.segment = segment;
    }
    public void setTo(Place to) {
        this.to = to;
    }
    public void setToName(String toName) {
        this.toName = toName;
    }
    public void setTransport(TransportType transport) {
        this.transport = transport;
    }
    public void setVehicule(String vehicule) {
        this.vehicule = vehicule;
    }
}

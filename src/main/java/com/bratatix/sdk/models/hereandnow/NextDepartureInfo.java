/*
 * Describes one upcoming departure from a stop. It holds times, platforms, trip labels, onestop
 * ids of origin, next stop, route and operator, and nested Operator, PTRouteInfo and RealtimeInfo
 * objects. Jackson fills the annotated fields, while stopInfo and tripDetails are excluded from
 * JSON and must be attached with their setters. The delay and cancellation getters read through
 * realtimeInfo and fall back to defaults when no realtime block arrived.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NextDepartureInfo implements Serializable {

  /**
   * The key origin_departure_time is stored as a raw string; nothing here parses it.
   */
  @JsonProperty(value = "origin_departure_time")
  private String departureTime;

  @JsonProperty(value = "destination_platform")
  private String destinationPlatform;

  @JsonProperty(value = "next_stop_onestop_id")
  private String nextStopId;

  /**
   * Has no annotation, so Jackson maps the "operator" key by field name, as it does for route
   * below.
   */
  private Operator operator;

  @JsonProperty(value = "operator_onestop_id")
  private String operatorId;

  @JsonProperty(value = "origin_onestop_id")
  private String originId;

  @JsonProperty(value = "origin_platform")
  private String originPlatform;

  private PTRouteInfo route;

  @JsonProperty(value = "route_onestop_id")
  private String routeId;

  /**
   * Ignored for both reading and writing JSON, so it is null after deserialization until
   * setStopInfo is called; tripDetails below follows the same rule.
   */
  @JsonIgnore
  private PublicTransport.PublicTransportInfo stopInfo;

  @JsonProperty(value = "realtime")
  private RealtimeInfo realtimeInfo;

  @JsonIgnore
  private ScheduleStopPair[] tripDetails;

  /**
   * The trip key holds an id string, stored as tripId.
   */
  @JsonProperty(value = "trip")
  private String tripId;

  @JsonProperty(value = "trip_headsign")
  private String tripHeadsign;

  @JsonProperty(value = "trip_short_name")
  private String tripShortName;

  public NextDepartureInfo() {
  }

  /**
   * Returns 0 both when there is no realtime data and when a zero delay is reported; when
   * realtimeInfo exists, its schedule time must be non-null or the call throws.
   */
  public int getArrivalDelaySec() {
    if (realtimeInfo == null) {
      return 0;
    }

    return realtimeInfo.getScheduleTime().getArrivalTimeDelaySec();
  }

  public int getDepartureDelaySec() {
    if (realtimeInfo == null) {
      return 0;
    }

    return realtimeInfo.getScheduleTime().getDepartureTimeDelaySec();
  }

  public String getDepartureTime() {
    return departureTime;
  }

  public String getDestinationPlatform() {
    return destinationPlatform;
  }

  public String getNextStopId() {
    return nextStopId;
  }

  public Operator getOperator() {
    return operator;
  }

  public String getOperatorId() {
    return operatorId;
  }

  public String getOriginId() {
    return originId;
  }

  public String getOriginPlatform() {
    return originPlatform;
  }

  public RealtimeInfo getRealtimeInfo() {
    return realtimeInfo;
  }

  public PTRouteInfo getRoute() {
    return route;
  }

  public String getRouteId() {
    return routeId;
  }

  /**
   * Unlike the other getters this dereferences route, so it throws NullPointerException when the
   * JSON had no route object.
   */
  public String getRouteName() {
    return route.getLineName();
  }

  public PublicTransport.PublicTransportInfo getStopInfo() {
    return stopInfo;
  }

  public ScheduleStopPair[] getTripDetails() {
    return tripDetails;
  }

  public String getTripHeadsign() {
    return tripHeadsign;
  }

  public String getTripId() {
    return tripId;
  }

  public String getTripShortName() {
    return tripShortName;
  }

  // Checks if next departure was cancelled
  public boolean isCancelled() {
    return realtimeInfo != null && realtimeInfo.getScheduleTime().isCancelled();
  }

  public void setDepartureTime(String departureTime) {
    this.departureTime = departureTime;
  }

  public void setDestinationPlatform(String destinationPlatform) {
    this.destinationPlatform = destinationPlatform;
  }

  public void setNextStopId(String nextStopId) {
    this.nextStopId = nextStopId;
  }

  public void setOperator(Operator operator) {
    this.operator = operator;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public void setOriginId(String originId) {
    this.originId = originId;
  }

  public void setOriginPlatform(String originPlatform) {
    this.originPlatform = originPlatform;
  }

  public void setRealtimeInfo(RealtimeInfo realtimeInfo) {
    this.realtimeInfo = realtimeInfo;
  }

  public void setRoute(PTRouteInfo route) {
    this.route = route;
  }

  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  public void setStopInfo(PublicTransport.PublicTransportInfo stopInfo) {
    this.stopInfo = stopInfo;
  }

  public void setTripDetails(ScheduleStopPair[] tripDetails) {
    this.tripDetails = tripDetails;
  }

  public void setTripHeadsign(String tripHeadsign) {
    this.tripHeadsign = tripHeadsign;
  }

  public void setTripId(String tripId) {
    this.tripId = tripId;
  }

  public void setTripShortName(String tripShortName) {
    this.tripShortName = tripShortName;
  }
}

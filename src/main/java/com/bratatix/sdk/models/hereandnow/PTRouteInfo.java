/*
 * Describes a transit route: its line name, operator, onestop id and vehicle type, plus a
 * lightweight list of the stops it serves. Jackson fills it from snake_case keys and lowercases
 * the vehicle type on the way in.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PTRouteInfo implements Serializable {

  /**
   * The JSON key name becomes lineName, which NextDepartureInfo.getRouteName returns.
   */
  @JsonProperty(value = "name")
  String lineName;
  Operator operator;
  @JsonProperty(value = "onestop_id")
  String routeId;
  @JsonProperty(value = "stops_served_by_route")
  List<StopServedByRoute> stopsServedByRoute;
  @JsonProperty(value = "vehicle_type")
  String vehicleType;

  public PTRouteInfo() {
  }

  public String getLineName() {
    return lineName;
  }

  public Operator getOperator() {
    return operator;
  }

  public String getRouteId() {
    return routeId;
  }

  public List<StopServedByRoute> getStopsServedByRoute() {
    return stopsServedByRoute;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setLineName(String lineName) {
    this.lineName = lineName;
  }

  public void setOperator(Operator operator) {
    this.operator = operator;
  }

  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  public void setStopsServedByRoute(List<StopServedByRoute> stopsServedByRoute) {
    this.stopsServedByRoute = stopsServedByRoute;
  }

  public void setVehicleType(String vehicleType) {
    // Jackson links the vehicle_type field to this setter, so deserialized values pass through it:
    // "Bus" becomes "bus", and null stays null.
    this.vehicleType = vehicleType != null ? vehicleType.toLowerCase() : vehicleType;
  }

  /**
   * This model is a lightweight stop
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class StopServedByRoute implements Serializable {

    /**
     * Only stop_name and stop_onestop_id are read; the other keys of each stop are ignored.
     */
    @JsonProperty(value = "stop_name")
    String stopName;

    @JsonProperty(value = "stop_onestop_id")
    String stopId;

    public StopServedByRoute() {
    }

    public String getStopId() {
      return stopId;
    }

    public String getStopName() {
      return stopName;
    }

    public void setStopId(String stopId) {
      this.stopId = stopId;
    }

    public void setStopName(String stopName) {
      this.stopName = stopName;
    }
  }
}

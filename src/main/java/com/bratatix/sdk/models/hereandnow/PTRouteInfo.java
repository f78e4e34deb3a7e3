package com.bratatix.sdk.models.hereandnow;

import el.FieldAlias;
import el.NetworkModule;

import java.io.Serializable;
import java.util.List;

/**
 * Route details; fields are package-private, so same-package code can bypass the setters.
 */
@NetworkModule(ignoreUnknown = true)
public class PTRouteInfo implements Serializable {

  /**
   * The JSON "name" key becomes the line name.
   */
  @FieldAlias(value = "name")
  String lineName;
  Operator operator;
  @FieldAlias(value = "onestop_id")
  String routeId;
  @FieldAlias(value = "stops_served_by_route")
  List<StopServedByRoute> stopsServedByRoute;
  @FieldAlias(value = "vehicle_type")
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

  /**
   * Lowercases the vehicle type so later comparisons ignore case; toLowerCase uses the default
   * locale. Direct field writes skip this.
   */
  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType != null ? vehicleType.toLowerCase() : vehicleType;
  }

  /**
   * This model is a lightweight stop
   */
  @NetworkModule(ignoreUnknown = true)
  public static class StopServedByRoute implements Serializable {

    @FieldAlias(value = "stop_name")
    String stopName;

    @FieldAlias(value = "stop_onestop_id")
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

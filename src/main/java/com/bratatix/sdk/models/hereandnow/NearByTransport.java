/*
 * Base model for a nearby transport point: position, name, category, geometry and service types,
 * read by Jackson. Subclasses such as BikeSharing override getProperties and getTransportType,
 * which return null here. asPlace turns any instance into a POI Place for code that works with
 * places.
 */
package com.bratatix.sdk.models.hereandnow;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.models.search.search_results.TransportType;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearByTransport implements Serializable {
  /**
   * Category of the transport
   */
  @JsonIgnoreProperties
  private Category category;
  private Geometry geometry;
  /**
   * Latitude of the station of interest
   */
  private double lat;
  /**
   * Longitude of the station of interest
   */
  private double lon;
  private String name;
  /**
   * Service types
   */
  @JsonProperty(value = "service_types")
  private List<String> serviceTypes;

  public NearByTransport() {
  }

  // Converts this transport into a POI place
  public Place asPlace() {
    // The id packs the coordinates and name: lat 52.52, lon 13.405 and name "Hub" give
    // "custom-poi--52.520000,13.405000--Hub". %f prints six decimals using the default locale, and
    // a null name becomes "null".
    Place p = new Place();
    p.setId(String.format("custom-poi--%f,%f--%s", lat, lon, name));
    p.setPlaceType(PlaceType.POI);
    p.setType(1);
    p.setName(name);
    p.setLatitude(lat);
    p.setLongitude(lon);
    return p;
  }

  public Category getCategory() {
    return category;
  }

  public Geometry getGeometry() {
    return geometry;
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

  /**
   * The base version has no details; callers must handle null unless the instance is a subclass
   * that overrides this.
   */
  public INearbyTransportDetails getProperties() {
    return null;
  }

  public List<String> getServiceTypes() {
    return serviceTypes;
  }

  /**
   * null here; only overriding subclasses report a type.
   */
  public TransportType getTransportType() {
    return null;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public void setGeometry(Geometry geometry) {
    this.geometry = geometry;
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

  public void setServiceTypes(List<String> serviceTypes) {
    this.serviceTypes = serviceTypes;
  }

  /**
   * Enum of categories of transport
   */
  public enum Category {

    PUBLIC_TRANSPORT,
    BIKE_SHARING,
    CAR_RENTAL,
    CAR_SHARING,
    E_SCOOTER,
    CARGO_BIKE
  }
}

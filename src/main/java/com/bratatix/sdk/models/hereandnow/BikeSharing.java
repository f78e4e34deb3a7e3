/*
 * Models one bike-sharing station returned by the nearby-transport lookup. BikeSharing extends
 * NearByTransport and overrides getProperties to return the nested BikeSharingInfo read from the
 * "properties" key, and getTransportType to report bike sharing. BikeSharingInfo holds the station
 * counts and address, plus nested Network, State and Provider objects. Jackson deserializes each
 * of them and ignores unknown keys.
 */
package com.bratatix.sdk.models.hereandnow;

import com.bratatix.sdk.models.search.search_results.TransportType;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BikeSharing extends NearByTransport {

  /**
   * Jackson fills this from the "properties" object; it stays null when that key is absent, and
   * getProperties then returns null too.
   */
  @JsonProperty(value = "properties")
  private BikeSharingInfo properties;

  /**
   * Narrows the return type from INearbyTransportDetails to BikeSharingInfo, so callers holding a
   * BikeSharing need no cast.
   */
  @Override
  public BikeSharingInfo getProperties() {
    return properties;
  }

  /**
   * A fixed value that does not depend on the payload, so every instance reports bikesharing
   * whatever the JSON contains.
   */
  @Override
  public TransportType getTransportType() {
    return TransportType.bikesharing;
  }

  public void setProperties(BikeSharingInfo properties) {
    this.properties = properties;
  }

  /**
   * Describes the network a station belongs to; id is a primitive int and reads as 0 when missing.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Network implements Serializable {

    @JsonProperty(value = "background_img")
    private String backgroundImg;
    @JsonProperty(value = "id")
    private int id;
    @JsonProperty(value = "logo_img")
    private String logoImg;
    @JsonProperty(value = "name")
    private String name;

    public Network() {
    }

    public String getBackgroundImg() {
      return backgroundImg;
    }

    public int getId() {
      return id;
    }

    public String getLogoImg() {
      return logoImg;
    }

    public String getName() {
      return name;
    }

    public void setBackgroundImg(String backgroundImg) {
      this.backgroundImg = backgroundImg;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setLogoImg(String logoImg) {
      this.logoImg = logoImg;
    }

    public void setName(String name) {
      this.name = name;
    }
  }

  /**
   * This nested Provider shares its simple name with the common interface it implements, which is
   * why the interface is written with its full package name; inside BikeSharing an unqualified
   * Provider means this class.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Provider implements com.bratatix.sdk.models.common.Provider, Serializable {

    @JsonProperty(value = "infoURI")
    private String infoURI;
    @JsonProperty(value = "provider")
    private String provider;

    public Provider() {
    }

    @Override
    public String getInfoURI() {
      return infoURI;
    }

    @Override
    public String getProvider() {
      return provider;
    }

    public void setInfoURI(String infoURI) {
      this.infoURI = infoURI;
    }

    public void setProvider(String provider) {
      this.provider = provider;
    }
  }

  /**
   * Station state as an id and name pair; an absent id reads as 0.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class State implements Serializable {

    @JsonProperty(value = "id")
    private int id;
    @JsonProperty(value = "name")
    private String name;

    public State() {
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setName(String name) {
      this.name = name;
    }
  }

  /**
   * Payload of the "properties" key; implementing INearbyTransportDetails lets it be returned
   * through the base getProperties.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class BikeSharingInfo implements INearbyTransportDetails, Serializable {

    /**
     * The keys bike_count and ebike_count land in bikeNumber and ebikeNumber; a missing count
     * reads as 0, the same as an empty station.
     */
    @JsonProperty(value = "bike_count")
    private int bikeNumber;
    @JsonProperty(value = "city")
    private String city;
    @JsonProperty(value = "ebike_count")
    private int ebikeNumber;
    @JsonProperty(value = "id")
    private int id;
    /**
     * false both when live_info is false and when the key is absent.
     */
    @JsonProperty(value = "live_info")
    private boolean liveInfo;
    @JsonProperty(value = "network")
    private Network network;
    @JsonProperty(value = "state")
    private State state;
    @JsonProperty(value = "street")
    private String street;
    /**
     * Mapped from "provider", like its siblings.
     */
    @JsonProperty(value = "provider")
    private Provider provider;

    public BikeSharingInfo() {
    }

    public int getBikeNumber() {
      return bikeNumber;
    }

    public String getCity() {
      return city;
    }

    public int getEbikeNumber() {
      return ebikeNumber;
    }

    public int getId() {
      return id;
    }

    public Network getNetwork() {
      return network;
    }

    public Provider getProvider() {
      return provider;
    }

    public State getState() {
      return state;
    }

    public String getStreet() {
      return street;
    }

    public boolean isLiveInfo() {
      return liveInfo;
    }

    public void setBikeNumber(int bikeNumber) {
      this.bikeNumber = bikeNumber;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public void setEbikeNumber(int ebikeNumber) {
      this.ebikeNumber = ebikeNumber;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setLiveInfo(boolean liveInfo) {
      this.liveInfo = liveInfo;
    }

    public void setNetwork(Network network) {
      this.network = network;
    }

    public void setProvider(Provider provider) {
      this.provider = provider;
    }

    public void setState(State state) {
      this.state = state;
    }

    public void setStreet(String street) {
      this.street = street;
    }
  }
}

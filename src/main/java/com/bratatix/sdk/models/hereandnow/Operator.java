/*
 * Holds a transit operator's name, onestop id, website and on-demand flag, mapped from snake_case
 * JSON keys.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Operator implements Serializable {

  @JsonProperty(value = "name")
  private String name;
  /**
   * Keys are renamed: onestop_id becomes operatorId and website becomes url.
   */
  @JsonProperty(value = "onestop_id")
  private String operatorId;
  @JsonProperty(value = "website")
  private String url;
  /**
   * Package-private, unlike the others, and false when on_demand is missing.
   */
  @JsonProperty(value = "on_demand")
  boolean onDemand;

  public Operator() {
  }

  public String getName() {
    return name;
  }

  public String getOperatorId() {
    return operatorId;
  }

  public String getUrl() {
    return url;
  }

  public boolean isOnDemand() {
    return onDemand;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOnDemand(boolean onDemand) {
    this.onDemand = onDemand;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}

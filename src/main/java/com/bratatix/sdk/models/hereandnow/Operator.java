package com.bratatix.sdk.models.hereandnow;

import el.FieldAlias;
import el.NetworkModule;

import java.io.Serializable;

/**
 * Transit operator; the JSON "website" key maps to url and "onestop_id" to operatorId.
 */
@NetworkModule(ignoreUnknown = true)
public class Operator implements Serializable {

  @FieldAlias(value = "name")
  private String name;
  @FieldAlias(value = "onestop_id")
  private String operatorId;
  @FieldAlias(value = "website")
  private String url;
  /**
   * Package-private, unlike the other fields; false when absent.
   */
  @FieldAlias(value = "on_demand")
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

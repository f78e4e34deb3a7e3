/*
 * Jackson model of a Nova customer made of two string identifiers and a list of
 * traveling-relationship strings, with plain getters and setters. Unknown keys are ignored on
 * read, and null fields are omitted on write.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaCustomer implements Serializable {
  private String externalTravelerReferenceId;
  private String id;
  /**
   * Stored as given, not copied; entries are free strings, so empty, duplicate or unknown values
   * pass through unchecked.
   */
  private List<String> travelingRelationship;


  /* **************************************
   * getters
   * *************************************
   */

  public String getExternalTravelerReferenceId() {
    return externalTravelerReferenceId;
  }

  public String getId() {
    return id;
  }

  public List<String> getTravelingRelationship() {
    return travelingRelationship;
  }

  /* **************************************
   * setters
   * *************************************
   */

  public void setExternalTravelerReferenceId(String externalTravelerReferenceId) {
    this.externalTravelerReferenceId = externalTravelerReferenceId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setTravelingRelationship(List<String> travelingRelationship) {
    this.travelingRelationship = travelingRelationship;
  }
}

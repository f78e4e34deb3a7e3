package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One text per language. There are no accessors, so Jackson only sees these private fields if the
 * mapper is set up to detect fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaLocalizedDescription implements Serializable {

  private String de;
  private String en;
  private String fr;
  private String it;

}

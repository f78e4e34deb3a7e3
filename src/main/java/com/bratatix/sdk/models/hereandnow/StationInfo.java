/*
 * Has no fields, so Jackson drops every property of the station JSON object.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StationInfo implements Serializable {
}

/*
 * Bundles six string fields that describe one logged event: its type, payload, source, source
 * detail, server name and related search id. It has no Jackson annotations, so a serializer sees
 * the Java field names as they stand.
 */
package com.bratatix.sdk.models.common;

public class LogRequest {

  /**
   * Event data
   */
  private String data;

  /**
   * Name of event
   */
  private String eventType;

  /**
   * Search ID associated with request
   */
  private String searchId;

  /**
   * Name of server being used on request
   */
  private String serverName;

  /**
   * Source of request
   */
  private String source;

  /**
   * Source Detail of request
   */
  private String sourceDetail;

  /**
   * Leaves every field null until the setters run.
   */
  public LogRequest() {
  }

  /**
   * All six parameters are strings in an order unlike the field list (sourceDetail first, searchId
   * last), so swapped arguments still compile.
   */
  public LogRequest(String sourceDetail, String eventType, String data, String source,
      String serverName, String searchId) {
    this.sourceDetail = sourceDetail;
    this.eventType = eventType;
    this.data = data;
    this.source = source;
    this.serverName = serverName;
    this.searchId = searchId;
  }

  public String getData() {
    return data;
  }

  public String getEventType() {
    return eventType;
  }

  public String getSearchId() {
    return searchId;
  }

  public String getServerName() {
    return serverName;
  }

  public String getSource() {
    return source;
  }

  public String getSourceDetail() {
    return sourceDetail;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  public void setSearchId(String searchId) {
    this.searchId = searchId;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setSourceDetail(String sourceDetail) {
    this.sourceDetail = sourceDetail;
  }
}

/*
 * Keeps the de, en, fr and it strings independent, with no fallback between them, so a reader must
 * check the wanted language for null itself. A key for any other language is ignored on read, and
 * null languages are left out on write.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One text per language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaLocalizedDescription implements Serializable {

  private String de;
  private String en;
  private String fr;
  private String it;

  public String getDe() {
    return de;
  }

  public String getEn() {
    return en;
  }

  public String getFr() {
    return fr;
  }

  public String getIt() {
    return it;
  }

  public void setDe(String de) {
    this.de = de;
  }

  public void setEn(String en) {
    this.en = en;
  }

  public void setFr(String fr) {
    this.fr = fr;
  }

  public void setIt(String it) {
    this.it = it;
  }

}

/*
 * Holds the reply to a payment validation: two flags, a message and an optional nested Data block
 * with balances and the requested amount. Jackson fills it through the no-argument constructors
 * and setters, and skips unknown keys at both levels.
 */
package com.bratatix.sdk.models.booking.stc;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValidatePaymentResponse implements Serializable{

  /**
   * error and valid are separate flags, and a missing key leaves either one false, so a reply
   * lacking both reads as not an error and also not valid.
   */
  private boolean error;
  private boolean valid;
  private String message;
  /**
   * Null when the reply has no data object; NON_NULL then also leaves it out when the object is
   * written back.
   */
  private Data data;

  public ValidatePaymentResponse() {
  }

  public ValidatePaymentResponse(boolean error, boolean valid, String message, Data data) {
    this.error = error;
    this.valid = valid;
    this.message = message;
    this.data = data;
  }

  public Data getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public boolean isError() {
    return error;
  }

  public boolean isValid() {
    return valid;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setValid(boolean valid) {
    this.valid = valid;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class Data implements Serializable{

    /**
     * Both balances stay strings exactly as received; nothing here parses or compares them.
     */
    @JsonProperty(value = "raw_balance")
    private String rawBalance;
    @JsonProperty(value = "decimal_balance")
    private String decimalBalance;
    /**
     * A primitive float, so an absent request_amount reads as 0.0 rather than null.
     */
    @JsonProperty(value = "request_amount")
    private float requestAmount;

    public Data() {
    }

    public Data(String rawBalance, String decimalBalance, float requestAmount) {
      this.rawBalance = rawBalance;
      this.decimalBalance = decimalBalance;
      this.requestAmount = requestAmount;
    }

    public String getDecimalBalance() {
      return decimalBalance;
    }

    public String getRawBalance() {
      return rawBalance;
    }

    public float getRequestAmount() {
      return requestAmount;
    }

    public void setDecimalBalance(String decimalBalance) {
      this.decimalBalance = decimalBalance;
    }

    public void setRawBalance(String rawBalance) {
      this.rawBalance = rawBalance;
    }

    public void setRequestAmount(float requestAmount) {
      this.requestAmount = requestAmount;
    }
  }
}

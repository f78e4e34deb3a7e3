/*
 * Carries an amount and a receiver address to be checked, written by Jackson with the snake_case
 * key receiver_address.
 */
package com.bratatix.sdk.models.booking.stc;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * NON_NULL drops a null receiverAddress from the JSON, but amount is a primitive float and is
 * always written, as 0.0 when it was never set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValidatePaymentRequest implements Serializable {

  @JsonProperty(value = "receiver_address")
  private String receiverAddress;
  private float amount;

  public ValidatePaymentRequest() {
  }

  public ValidatePaymentRequest(float amount, String receiverAddress) {
    this.amount = amount;
    this.receiverAddress = receiverAddress;
  }

  public float getAmount() {
    return amount;
  }

  public String getReceiverAddress() {
    return receiverAddress;
  }

  public void setAmount(float amount) {
    this.amount = amount;
  }

  public void setReceiverAddress(String receiverAddress) {
    this.receiverAddress = receiverAddress;
  }
}

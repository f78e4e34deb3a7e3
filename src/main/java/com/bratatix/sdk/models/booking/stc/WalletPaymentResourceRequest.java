/*
 * Request body with a single amount, serialized by Jackson, which skips unknown properties when
 * reading it.
 */
package com.bratatix.sdk.models.booking.stc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Asks the backend for the wallet that a payment of the given amount goes to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WalletPaymentResourceRequest implements Serializable {
  /**
   * A primitive float is never null, so NON_NULL always writes it, as 0.0 when it was never set.
   */
  private float amount;

  public WalletPaymentResourceRequest() {
  }

  public WalletPaymentResourceRequest(float amount) {
    this.amount = amount;
  }

  public float getAmount() {
    return amount;
  }

  public void setAmount(float amount) {
    this.amount = amount;
  }
}

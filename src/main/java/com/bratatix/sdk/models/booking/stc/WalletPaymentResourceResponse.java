/*
 * Maps a wallet payment description from snake_case JSON into five string fields: receiver and
 * contract addresses, a converted amount, a chain id and a deeplink. Every value, the amount and
 * chain id included, stays a string, and NON_NULL leaves null fields out when the object is
 * written.
 */
package com.bratatix.sdk.models.booking.stc;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WalletPaymentResourceResponse implements Serializable {

  @JsonProperty(value = "receiver_address")
  private String receiverAddress;

  @JsonProperty(value = "contract_address")
  private String contractAddress;

  /**
   * Kept as text, so the amount reaches callers exactly as the JSON spelled it, with no float
   * rounding.
   */
  @JsonProperty(value = "converted_amount")
  private String convertedAmount;

  @JsonProperty(value = "chain_id")
  private String chainId;

  @JsonProperty(value = "ethereum_deeplink")
  private String ethereumDeeplink;

  public WalletPaymentResourceResponse() {
  }

  /**
   * Parameter order differs from field order: contractAddress comes before receiverAddress, and
   * chainId before convertedAmount, so callers passing positional strings must follow this
   * signature.
   */
  public WalletPaymentResourceResponse(String contractAddress, String receiverAddress, String chainId,
      String convertedAmount, String ethereumDeeplink) {
    this.contractAddress = contractAddress;
    this.receiverAddress = receiverAddress;
    this.chainId = chainId;
    this.convertedAmount = convertedAmount;
    this.ethereumDeeplink = ethereumDeeplink;
  }

  public String getChainId() {
    return chainId;
  }

  public String getContractAddress() {
    return contractAddress;
  }

  public String getConvertedAmount() {
    return convertedAmount;
  }

  public String getEthereumDeeplink() {
    return ethereumDeeplink;
  }

  public String getReceiverAddress() {
    return receiverAddress;
  }

  public void setChainId(String chainId) {
    this.chainId = chainId;
  }

  public void setContractAddress(String contractAddress) {
    this.contractAddress = contractAddress;
  }

  public void setConvertedAmount(String convertedAmount) {
    this.convertedAmount = convertedAmount;
  }

  public void setEthereumDeeplink(String ethereumDeeplink) {
    this.ethereumDeeplink = ethereumDeeplink;
  }

  public void setReceiverAddress(String receiverAddress) {
    this.receiverAddress = receiverAddress;
  }
}

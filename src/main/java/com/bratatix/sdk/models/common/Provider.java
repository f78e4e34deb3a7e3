/*
 * Lets callers read a provider name and info URI from any implementing model.
 */
package com.bratatix.sdk.models.common;

public interface Provider {

  String getInfoURI();
  String getProvider();
}

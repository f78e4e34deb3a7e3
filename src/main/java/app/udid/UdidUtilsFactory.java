/*
 * Dagger factory for UdidUtils. get() takes a Context from contextProvider and calls newInstance,
 * so each call constructs a new UdidUtils and calls getSharedPreferences again.
 */
package app.udid;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UdidUtilsFactory implements Factory<UdidUtils> {
  private final Provider<Context> contextProvider;

  public UdidUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UdidUtils get() {
    return newInstance(contextProvider.get());
  }

  public static UdidUtilsFactory create(Provider<Context> contextProvider) {
    return new UdidUtilsFactory(contextProvider);
  }

  public static UdidUtils newInstance(Context context) {
    return new UdidUtils(context);
  }
}

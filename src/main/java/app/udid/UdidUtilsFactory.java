package app.udid;

import android.content.Context;

import c10.a_2;

import ry.c_2;

/**
 * Supplies a new UdidUtils on every get call, using the Context obtained from the provider each
 * time.
 */
public final class UdidUtilsFactory implements c_2<UdidUtils> {
  private final a_2<Context> contextProvider;

  public UdidUtilsFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UdidUtils get() {
    return newInstance(contextProvider.get());
  }

  public static UdidUtilsFactory create(a_2<Context> contextProvider) {
    return new UdidUtilsFactory(contextProvider);
  }

  public static UdidUtils newInstance(Context context) {
    return new UdidUtils(context);
  }
}

/*
 * Supplies the TCSSDK from AppComponent.getSdk. Each get calls getSdk through the static
 * provideTCSSDK, and a null SDK makes checkNotNull throw NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import ch.tcs.android.tcsframework.base.TCSSDK;

import dagger.internal.Factory;

public final class TCSSDKProvider implements Factory<TCSSDK> {
  private final AppComponent component;

  public TCSSDKProvider(AppComponent component) {
    this.component = component;
  }

  public static TCSSDKProvider create(AppComponent component) {
    return new TCSSDKProvider(component);
  }

  public static TCSSDK provideTCSSDK(AppComponent component) {
    return checkNotNull(component.getSdk());
  }

  @Override
  public TCSSDK get() {
    return provideTCSSDK(component);
  }
}

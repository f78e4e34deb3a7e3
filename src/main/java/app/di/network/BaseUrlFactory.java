/*
 * Supplies a String to the Dagger graph by passing an AppInfoProvider to the module's
 * buildUserAgent. get() resolves the AppInfoProvider from its provider on every call and then
 * delegates to the static provideBaseUrl. A component that already holds the argument can call
 * provideBaseUrl directly.
 */
package app.di.network;

import javax.inject.Provider;

import app.parking.map2.AppInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final ParkingApiModule networkModule;

  private final Provider<AppInfoProvider> environmentProvider;

  public BaseUrlFactory(ParkingApiModule networkModule,
      Provider<AppInfoProvider> environmentProvider) {
    this.networkModule = networkModule;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(networkModule, environmentProvider.get());
  }

  public static BaseUrlFactory create(ParkingApiModule networkModule,
      Provider<AppInfoProvider> environmentProvider) {
    return new BaseUrlFactory(networkModule, environmentProvider);
  }

  /**
   * If buildUserAgent returns null, Dagger's check throws a NullPointerException here, so no
   * consumer receives a null String.
   */
  public static String provideBaseUrl(ParkingApiModule instance, AppInfoProvider appInfoProvider) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.buildUserAgent(appInfoProvider));
  }
}

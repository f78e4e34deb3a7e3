package app.di.network;

import c10.a_2;

import app.parking.map2.AppInfoProvider;

import ry.c_2;
import ry.f_2;

/**
 * Despite the class name, the String this returns comes from the module's buildUserAgent.
 */
public final class BaseUrlFactory implements c_2<String> {
  private final ParkingApiModule networkModule;

  private final a_2<AppInfoProvider> environmentProvider;

  public BaseUrlFactory(ParkingApiModule networkModule,
      a_2<AppInfoProvider> environmentProvider) {
    this.networkModule = networkModule;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(networkModule, environmentProvider.get());
  }

  public static BaseUrlFactory create(ParkingApiModule networkModule,
      a_2<AppInfoProvider> environmentProvider) {
    return new BaseUrlFactory(networkModule, environmentProvider);
  }

  public static String provideBaseUrl(ParkingApiModule instance, AppInfoProvider appInfoProvider) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.buildUserAgent(appInfoProvider));
  }
}

package app.di.network;

import c10.a_2;

import app.parking.map2.ParkingAppState;

import ch.tcs.android.parking2020.data.network.DownloadFileApi;

import ry.c_2;
import ry.f_2;

/**
 * Supplies DownloadFileApi built from the app state rather than the shared Retrofit, so it does
 * not depend on that Retrofit's setup.
 */
public final class DownloadFileApiFactory implements c_2<DownloadFileApi> {
  private final ParkingApiModule networkModule;

  private final a_2<ParkingAppState> sessionProvider;

  public DownloadFileApiFactory(ParkingApiModule networkModule,
      a_2<ParkingAppState> sessionProvider) {
    this.networkModule = networkModule;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DownloadFileApi get() {
    return provideDownloadFileApi(networkModule, sessionProvider.get());
  }

  public static DownloadFileApiFactory create(ParkingApiModule networkModule,
      a_2<ParkingAppState> sessionProvider) {
    return new DownloadFileApiFactory(networkModule, sessionProvider);
  }

  public static DownloadFileApi provideDownloadFileApi(ParkingApiModule instance,
      ParkingAppState session) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideDownloadFileApi(session));
  }
}

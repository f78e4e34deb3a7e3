/*
 * Supplies a DownloadFileApi that the module builds from ParkingAppState. Unlike the Car, Credit,
 * DigitalParking, Login, Parking and Payments factories here, it receives no Retrofit: its only
 * graph input is the session. get() resolves that session on each call and then delegates to the
 * static provideDownloadFileApi.
 */
package app.di.network;

import javax.inject.Provider;

import app.parking.map2.ParkingAppState;

import ch.tcs.android.parking2020.data.network.DownloadFileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadFileApiFactory implements Factory<DownloadFileApi> {
  private final ParkingApiModule networkModule;

  private final Provider<ParkingAppState> sessionProvider;

  public DownloadFileApiFactory(ParkingApiModule networkModule,
      Provider<ParkingAppState> sessionProvider) {
    this.networkModule = networkModule;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DownloadFileApi get() {
    return provideDownloadFileApi(networkModule, sessionProvider.get());
  }

  public static DownloadFileApiFactory create(ParkingApiModule networkModule,
      Provider<ParkingAppState> sessionProvider) {
    return new DownloadFileApiFactory(networkModule, sessionProvider);
  }

  /**
   * A null DownloadFileApi from the module is rejected by Dagger's check before it reaches
   * callers.
   */
  public static DownloadFileApi provideDownloadFileApi(ParkingApiModule instance,
      ParkingAppState session) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFileApi(session));
  }
}

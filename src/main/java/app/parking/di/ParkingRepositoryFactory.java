/*
 * Builds a ParkingRepository from six injected dependencies on demand. The constructor, or the
 * equivalent static create, only stores six providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and hands them to the static provideInstance, which calls the
 * ParkingRepository constructor. Code that already has the six values can call provideInstance
 * directly and skip the providers.
 */
package app.parking.di;

import javax.inject.Provider;

import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;

import app.parking3.RemoteConfigUrls;

import dagger.internal.Factory;

import app.navigation.ParkingNavigator;
import app.parking.map2.ParkingDemoTutorial;
import app.parking.map2.ToastMessenger;
import app.strings2.StringResources;

public final class ParkingRepositoryFactory implements Factory<ParkingRepository> {
  /**
   * Field names do not follow their types: this one supplies the StringResources passed as the
   * first constructor argument, and the others are likewise named unlike what they hold.
   */
  private final Provider<StringResources> settingsProvider;

  private final Provider<ParkingNavigator> statsProvider;

  private final Provider<RemoteConfigUrls> apiProvider;

  private final Provider<NetworkStateUtil> networkStateProvider;

  private final Provider<ToastMessenger> locationProvider;

  private final Provider<ParkingDemoTutorial> storageProvider;

  /**
   * Stores the providers without checking them, so a null provider surfaces only as a
   * NullPointerException on the first get().
   */
  public ParkingRepositoryFactory(
      Provider<StringResources> settingsProvider,
      Provider<ParkingNavigator> statsProvider,
      Provider<RemoteConfigUrls> apiProvider,
      Provider<NetworkStateUtil> networkStateProvider,
      Provider<ToastMessenger> locationProvider,
      Provider<ParkingDemoTutorial> storageProvider) {
    this.settingsProvider = settingsProvider;
    this.statsProvider = statsProvider;
    this.apiProvider = apiProvider;
    this.networkStateProvider = networkStateProvider;
    this.locationProvider = locationProvider;
    this.storageProvider = storageProvider;
  }

  public static ParkingRepositoryFactory create(
      Provider<StringResources> settingsProvider,
      Provider<ParkingNavigator> statsProvider,
      Provider<RemoteConfigUrls> apiProvider,
      Provider<NetworkStateUtil> networkStateProvider,
      Provider<ToastMessenger> locationProvider,
      Provider<ParkingDemoTutorial> storageProvider) {
    return new ParkingRepositoryFactory(settingsProvider, statsProvider, apiProvider, networkStateProvider, locationProvider, storageProvider);
  }

  public static ParkingRepository provideInstance(
      StringResources settings,
      ParkingNavigator stats,
      RemoteConfigUrls api,
      NetworkStateUtil networkState,
      ToastMessenger location,
      ParkingDemoTutorial storage) {
    return new ParkingRepository(settings, stats, api, networkState, location, storage);
  }

  @Override
  public ParkingRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // if one throws, the later ones are not queried and no repository is made.
    return provideInstance(
        settingsProvider.get(),
        statsProvider.get(),
        apiProvider.get(),
        networkStateProvider.get(),
        locationProvider.get(),
        storageProvider.get());
  }
}

/*
 * Builds the ParkingAppState binding by collecting eight dependencies, from the components
 * provider and key-value storage to Gson, the caches and the remote config URLs, and passing them
 * to AppModule.provideUserPreferenceManager. get() resolves every provider, then hands the values
 * to the static provideComponentRepository, which calls the module and rejects a null result. The
 * static create method mirrors the constructor for callers that build the factory.
 */
package app.di;

import app.parking.map2.ParkingAppState;
import app.parking3.PaymentMeanCache;
import app.parking3.PromotionStore;
import app.parking3.RemoteConfigUrls;
import app.parking3.VehicleApiCache;
import app.udid.UdidUtils;

import ch.tcs.android.tcsframework.components.TCSKVStorage;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentRepositoryFactory implements Factory<ParkingAppState> {
  private final AppModule module;

  /**
   * Each provider field matches one parameter of the module method; the constructor, create and
   * both provide methods all take them in the same order.
   */
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  private final Provider<TCSKVStorage> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UdidUtils> udidUtilsProvider;

  private final Provider<PromotionStore> promotionStoreProvider;

  private final Provider<VehicleApiCache> vehicleApiCacheProvider;

  private final Provider<PaymentMeanCache> paymentMeanCacheProvider;

  private final Provider<RemoteConfigUrls> remoteConfigUrlsProvider;

  public ComponentRepositoryFactory(AppModule module,
      Provider<TCSComponentsProvider> componentsProviderProvider,
      Provider<TCSKVStorage> storageProvider, Provider<Gson> gsonProvider,
      Provider<UdidUtils> udidUtilsProvider,
      Provider<PromotionStore> promotionStoreProvider,
      Provider<VehicleApiCache> vehicleApiCacheProvider,
      Provider<PaymentMeanCache> paymentMeanCacheProvider,
      Provider<RemoteConfigUrls> remoteConfigUrlsProvider) {
    // Only references are stored here; no provider is asked for a value until get() runs.
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.udidUtilsProvider = udidUtilsProvider;
    this.promotionStoreProvider = promotionStoreProvider;
    this.vehicleApiCacheProvider = vehicleApiCacheProvider;
    this.paymentMeanCacheProvider = paymentMeanCacheProvider;
    this.remoteConfigUrlsProvider = remoteConfigUrlsProvider;
  }

  public static ComponentRepositoryFactory create(AppModule module,
      Provider<TCSComponentsProvider> componentsProviderProvider,
      Provider<TCSKVStorage> storageProvider, Provider<Gson> gsonProvider,
      Provider<UdidUtils> udidUtilsProvider,
      Provider<PromotionStore> promotionStoreProvider,
      Provider<VehicleApiCache> vehicleApiCacheProvider,
      Provider<PaymentMeanCache> paymentMeanCacheProvider,
      Provider<RemoteConfigUrls> remoteConfigUrlsProvider) {
    return new ComponentRepositoryFactory(module, componentsProviderProvider, storageProvider, gsonProvider, udidUtilsProvider, promotionStoreProvider, vehicleApiCacheProvider, paymentMeanCacheProvider, remoteConfigUrlsProvider);
  }

  public static ParkingAppState provideComponentRepository(AppModule instance,
      TCSComponentsProvider componentsProvider, TCSKVStorage storage, Gson gson,
      UdidUtils udidUtils, PromotionStore promotionStore,
      VehicleApiCache vehicleApiCache, PaymentMeanCache paymentMeanCache,
      RemoteConfigUrls remoteConfigUrls) {
    // All eight parameter types differ, so passing the arguments to the module in a different
    // order would fail to compile rather than send a value to the wrong parameter.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferenceManager(componentsProvider, storage, gson, udidUtils, promotionStore, vehicleApiCache, paymentMeanCache, remoteConfigUrls));
  }

  @Override
  public ParkingAppState get() {
    // The providers are resolved left to right, all before the module runs, so a provider that
    // throws stops construction before any later one is asked; each call repeats this whole
    // resolution.
    return provideComponentRepository(module, componentsProviderProvider.get(), storageProvider.get(), gsonProvider.get(), udidUtilsProvider.get(), promotionStoreProvider.get(), vehicleApiCacheProvider.get(), paymentMeanCacheProvider.get(), remoteConfigUrlsProvider.get());
  }
}

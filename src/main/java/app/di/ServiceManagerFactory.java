/*
 * Supplies the ParkingNotificationScheduler binding from AppModule by combining the Context, the
 * parking time formatter, the ParkingAppState and the components provider. get() resolves the four
 * providers and passes their values to the static provideServiceManager, which callers can also
 * use with values they already hold.
 */
package app.di;

import android.content.Context;

import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingTimeFormatter;
import app.parking3.ParkingNotificationScheduler;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceManagerFactory implements Factory<ParkingNotificationScheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  /**
   * Supplies the ParkingAppState passed as the module call's third argument.
   */
  private final Provider<ParkingAppState> userPreferenceManagerProvider;

  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  /**
   * create and this constructor take the providers in the same order that get() passes their
   * values, so a change to the module's signature needs matching edits in all of these places.
   */
  public ServiceManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<ParkingAppState> userPreferenceManagerProvider,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static ServiceManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<ParkingAppState> userPreferenceManagerProvider,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new ServiceManagerFactory(module, contextProvider, parkingTimeUtilsProvider, userPreferenceManagerProvider, componentsProviderProvider);
  }

  public static ParkingNotificationScheduler provideServiceManager(AppModule instance,
      Context context, ParkingTimeFormatter parkingTimeUtils, ParkingAppState userPreferenceManager,
      TCSComponentsProvider componentsProvider) {
    // The module method called is provideParkingManager, and the arguments must stay in its
    // parameter order: context, parkingTimeUtils, userPreferenceManager, components provider. A null result throws at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingManager(context, parkingTimeUtils, userPreferenceManager,
        componentsProvider));
  }

  @Override
  public ParkingNotificationScheduler get() {
    // The providers are resolved left to right in the module's parameter order, all before the
    // module runs, so a provider that throws stops the call before any scheduler is created.
    return provideServiceManager(module, contextProvider.get(), parkingTimeUtilsProvider.get(), userPreferenceManagerProvider.get(), componentsProviderProvider.get());
  }
}

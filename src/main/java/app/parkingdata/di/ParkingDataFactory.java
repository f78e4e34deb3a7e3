/*
 * Creates ParkingDetailsViewModel objects for dependency injection. get() pulls a time formatter,
 * a navigator, string resources, mapper utilities, provider configuration and an analytics tracker
 * from six providers and passes them to newInstance. newInstance calls the view model's
 * constructor directly, so every get() yields a new view model. Unlike the repository factories,
 * no module or null check is involved, because a constructor call cannot return null.
 */
package app.parkingdata.di;

import app.navigation.ParkingNavigator;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingTimeFormatter;
import app.parking3.ProviderConfigRepository;
import app.strings2.StringResources;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParkingDataFactory implements Factory<ParkingDetailsViewModel> {
  private final Provider<ParkingTimeFormatter> parkingTimeFormatterProvider;

  private final Provider<ParkingNavigator> parkingNavigatorProvider;

  /**
   * Feeds the constructor's stringsProvider parameter.
   */
  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ParkingMapperUtils> parkingMapperUtilsProvider;

  /**
   * Its value reaches the constructor as providerConfigManager.
   */
  private final Provider<ProviderConfigRepository> providerConfigRepositoryProvider;

  private final Provider<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider;

  public ParkingDataFactory(Provider<ParkingTimeFormatter> parkingTimeFormatterProvider,
      Provider<ParkingNavigator> parkingNavigatorProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ParkingMapperUtils> parkingMapperUtilsProvider,
      Provider<ProviderConfigRepository> providerConfigRepositoryProvider,
      Provider<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider) {
    this.parkingTimeFormatterProvider = parkingTimeFormatterProvider;
    this.parkingNavigatorProvider = parkingNavigatorProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.parkingMapperUtilsProvider = parkingMapperUtilsProvider;
    this.providerConfigRepositoryProvider = providerConfigRepositoryProvider;
    this.parkingAnalyticsTrackerProvider = parkingAnalyticsTrackerProvider;
  }

  /**
   * Only stores the six providers; nothing is resolved until get().
   */
  public static ParkingDataFactory create(Provider<ParkingTimeFormatter> parkingTimeFormatterProvider,
      Provider<ParkingNavigator> parkingNavigatorProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ParkingMapperUtils> parkingMapperUtilsProvider,
      Provider<ProviderConfigRepository> providerConfigRepositoryProvider,
      Provider<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider) {
    return new ParkingDataFactory(parkingTimeFormatterProvider, parkingNavigatorProvider, stringResourcesProvider, parkingMapperUtilsProvider, providerConfigRepositoryProvider, parkingAnalyticsTrackerProvider);
  }

  /**
   * Static, so the view model can be built from ready dependencies without the providers;
   * arguments reach the constructor in the order received.
   */
  public static ParkingDetailsViewModel newInstance(ParkingTimeFormatter parkingTimeFormatter,
      ParkingNavigator parkingNavigator, StringResources stringsProvider,
      ParkingMapperUtils parkingMapperUtils, ProviderConfigRepository providerConfigManager,
      ParkingAnalyticsTracker parkingAnalyticsTracker) {
    return new ParkingDetailsViewModel(parkingTimeFormatter, parkingNavigator, stringsProvider, parkingMapperUtils, providerConfigManager, parkingAnalyticsTracker);
  }

  @Override
  public ParkingDetailsViewModel get() {
    // Each of the six providers is asked once per call, left to right, so a provider that builds
    // new objects gives each view model its own instances.
    return newInstance(parkingTimeFormatterProvider.get(), parkingNavigatorProvider.get(), stringResourcesProvider.get(), parkingMapperUtilsProvider.get(), providerConfigRepositoryProvider.get(), parkingAnalyticsTrackerProvider.get());
  }
}

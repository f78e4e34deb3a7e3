package app.di;

import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAnalyticsTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the interface to the implementation that dataSourceProvider supplies; swapping the
 * implementation means changing that provider.
 */
public final class AnalyticsRepositoryFactory implements Factory<ParkingAnalyticsTracker> {
  private final ModuleDependencies module;

  private final Provider<ParkingAnalyticsTrackerImpl> dataSourceProvider;

  public AnalyticsRepositoryFactory(ModuleDependencies module,
      Provider<ParkingAnalyticsTrackerImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AnalyticsRepositoryFactory create(ModuleDependencies module,
      Provider<ParkingAnalyticsTrackerImpl> dataSourceProvider) {
    return new AnalyticsRepositoryFactory(module, dataSourceProvider);
  }

  public static ParkingAnalyticsTracker provideAnalyticsRepository(ModuleDependencies instance,
      ParkingAnalyticsTrackerImpl dataSource) {
    // provideTracker takes the concrete ParkingAnalyticsTrackerImpl and exposes it as the
    // ParkingAnalyticsTracker interface. A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(dataSource));
  }

  @Override
  public ParkingAnalyticsTracker get() {
    return provideAnalyticsRepository(module, dataSourceProvider.get());
  }
}

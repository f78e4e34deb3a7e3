/*
 * Exposes a ParkingAnalyticsTracker by handing the ParkingAnalyticsTrackerImpl from
 * trackerProvider to ModuleDependencies.provideTracker and returning what that method returns.
 * get() resolves the implementation and delegates to the static method, which checks the result
 * for null.
 */
package app.di;

import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAnalyticsTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the interface to the implementation that trackerProvider supplies; swapping the
 * implementation means changing that provider.
 */
public final class AnalyticsRepositoryFactory implements Factory<ParkingAnalyticsTracker> {
  private final ModuleDependencies module;

  /**
   * Supplies the concrete tracker on each get(); whether the same object comes back each time
   * depends on this provider.
   */
  private final Provider<ParkingAnalyticsTrackerImpl> trackerProvider;

  public AnalyticsRepositoryFactory(ModuleDependencies module,
      Provider<ParkingAnalyticsTrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static AnalyticsRepositoryFactory create(ModuleDependencies module,
      Provider<ParkingAnalyticsTrackerImpl> trackerProvider) {
    return new AnalyticsRepositoryFactory(module, trackerProvider);
  }

  public static ParkingAnalyticsTracker provideAnalyticsRepository(ModuleDependencies instance,
      ParkingAnalyticsTrackerImpl tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(tracker));
  }

  @Override
  public ParkingAnalyticsTracker get() {
    return provideAnalyticsRepository(module, trackerProvider.get());
  }
}

/*
 * Builds a ScreenDurationTracker from three inputs: TrafficPreferences, the TCSComponentsProvider,
 * and a TrafficAnalyticsTracker of the type AppModuleAlertRepositoryFactory yields. get() asks the
 * three providers in turn, passes the values to AppModule.provideTrafficSettings, and returns its
 * result without caching or checking it.
 */
package injection;

import app.di10.AppModule;
import app.preferences2.TrafficPreferences;
import app.traffic4.ScreenDurationTracker;
import app.traffic4.TrafficAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of ScreenDurationTracker through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleAlertStoreFactory implements Factory<ScreenDurationTracker> {
  private final AppModule module;
  private final Provider<TrafficPreferences> preferencesProvider;
  private final Provider<TCSComponentsProvider> componentsProviderProvider;
  private final Provider<TrafficAnalyticsTracker> trafficAnalyticsTrackerProvider;

  private AppModuleAlertStoreFactory(AppModule module, Provider<TrafficPreferences> preferencesProvider, Provider<TCSComponentsProvider> componentsProviderProvider, Provider<TrafficAnalyticsTracker> trafficAnalyticsTrackerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.componentsProviderProvider = componentsProviderProvider;
    this.trafficAnalyticsTrackerProvider = trafficAnalyticsTrackerProvider;
  }

  public static AppModuleAlertStoreFactory create(AppModule module, Provider<TrafficPreferences> preferencesProvider, Provider<TCSComponentsProvider> componentsProviderProvider, Provider<TrafficAnalyticsTracker> trafficAnalyticsTrackerProvider) {
    return new AppModuleAlertStoreFactory(module, preferencesProvider, componentsProviderProvider, trafficAnalyticsTrackerProvider);
  }

  @Override
  public ScreenDurationTracker get() {
    // Java evaluates the arguments left to right, so the preferences are fetched first and the
    // tracker last. If one provider throws, the later ones are not asked and the module is never
    // called.
    return module.provideTrafficSettings(preferencesProvider.get(), componentsProviderProvider.get(), trafficAnalyticsTrackerProvider.get());
  }
}

/*
 * Yields a TrafficDataProvider that AppModule.provideTrafficSource assembles from three inputs:
 * the TrafficRepository, the TCSApplicationStateComponent, and a FilterRepository of the type
 * AppModuleSettingsStoreFactory yields from TrafficPreferences. get() reads the providers in that
 * order and returns the module's result unchanged, and this factory stores no instance.
 */
package injection;

import app.data.repository.TrafficRepository;
import app.di10.AppModule;
import app.filter.FilterRepository;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import dagger.internal.Factory;
import javax.inject.Provider;
import traffic2.TrafficDataProvider;

/** Factory of TrafficDataProvider through AppModule; each get() reads its inputs from their providers. */
public final class AppModulePreferenceStoreFactory implements Factory<TrafficDataProvider> {
  private final AppModule module;
  private final Provider<TrafficRepository> trafficRepositoryProvider;
  private final Provider<TCSApplicationStateComponent> applicationStateComponentProvider;
  /**
   * The same FilterRepository type also goes to AppModuleTrafficDataProviderFactory, so whether
   * both get one object depends on how this provider is bound.
   */
  private final Provider<FilterRepository> filterRepositoryProvider;

  private AppModulePreferenceStoreFactory(AppModule module, Provider<TrafficRepository> trafficRepositoryProvider, Provider<TCSApplicationStateComponent> applicationStateComponentProvider, Provider<FilterRepository> filterRepositoryProvider) {
    this.module = module;
    this.trafficRepositoryProvider = trafficRepositoryProvider;
    this.applicationStateComponentProvider = applicationStateComponentProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static AppModulePreferenceStoreFactory create(AppModule module, Provider<TrafficRepository> trafficRepositoryProvider, Provider<TCSApplicationStateComponent> applicationStateComponentProvider, Provider<FilterRepository> filterRepositoryProvider) {
    return new AppModulePreferenceStoreFactory(module, trafficRepositoryProvider, applicationStateComponentProvider, filterRepositoryProvider);
  }

  @Override
  public TrafficDataProvider get() {
    // The arguments are evaluated left to right, so a provider that throws stops the later
    // providers and the module call.
    return module.provideTrafficSource(trafficRepositoryProvider.get(), applicationStateComponentProvider.get(), filterRepositoryProvider.get());
  }
}

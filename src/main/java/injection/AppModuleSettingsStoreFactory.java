/*
 * Yields the FilterRepository that AppModule.provideMapFilters builds from TrafficPreferences.
 * This type is an input of both AppModulePreferenceStoreFactory and
 * AppModuleTrafficDataProviderFactory, and each get() calls the module anew, keeping nothing.
 */
package injection;

import app.di10.AppModule;
import app.filter.FilterRepository;
import app.preferences2.TrafficPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of FilterRepository through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleSettingsStoreFactory implements Factory<FilterRepository> {
  private final AppModule module;
  private final Provider<TrafficPreferences> preferencesProvider;

  private AppModuleSettingsStoreFactory(AppModule module, Provider<TrafficPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModuleSettingsStoreFactory create(AppModule module, Provider<TrafficPreferences> preferencesProvider) {
    return new AppModuleSettingsStoreFactory(module, preferencesProvider);
  }

  @Override
  public FilterRepository get() {
    // A null returned by the module passes through unchecked.
    return module.provideMapFilters(preferencesProvider.get());
  }
}

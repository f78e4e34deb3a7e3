/*
 * Yields a KeepScreenOnManager by passing TrafficPreferences to AppModule.providePreferenceHelper.
 * TrafficPreferences also feeds AppModuleAlertStoreFactory and AppModuleSettingsStoreFactory, so
 * whether these share one preferences object depends on how that provider is bound.
 */
package injection;

import app.di10.AppModule;
import app.preferences2.TrafficPreferences;
import app.screen.KeepScreenOnManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of KeepScreenOnManager through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleKeepScreenOnManagerFactory implements Factory<KeepScreenOnManager> {
  private final AppModule module;
  private final Provider<TrafficPreferences> preferencesProvider;

  private AppModuleKeepScreenOnManagerFactory(AppModule module, Provider<TrafficPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModuleKeepScreenOnManagerFactory create(AppModule module, Provider<TrafficPreferences> preferencesProvider) {
    return new AppModuleKeepScreenOnManagerFactory(module, preferencesProvider);
  }

  @Override
  public KeepScreenOnManager get() {
    // Each call asks the provider and the module again, and nothing is kept here.
    return module.providePreferenceHelper(preferencesProvider.get());
  }
}

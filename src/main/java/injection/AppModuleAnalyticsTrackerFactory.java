/*
 * Builds the TCSAnalyticsTracker that AppModuleAlertRepositoryFactory takes as input, by passing
 * the TCSComponentsProvider to AppModule.provideAnalyticsTracker. Nothing is cached, so each get()
 * asks the provider and the module again.
 */
package injection;

import app.di10.AppModule;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TCSAnalyticsTracker through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleAnalyticsTrackerFactory implements Factory<TCSAnalyticsTracker> {
  private final AppModule module;
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  private AppModuleAnalyticsTrackerFactory(AppModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static AppModuleAnalyticsTrackerFactory create(AppModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new AppModuleAnalyticsTrackerFactory(module, componentsProviderProvider);
  }

  @Override
  public TCSAnalyticsTracker get() {
    // Whatever the module returns, null included, goes straight to the caller, because no check is
    // made here.
    return module.provideAnalyticsTracker(componentsProviderProvider.get());
  }
}

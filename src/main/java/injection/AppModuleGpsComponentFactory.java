/*
 * Yields the TCSGPSComponent that AppModule.provideGpsComponent builds from the
 * TCSComponentsProvider, the same input AppModuleAnalyticsTrackerFactory and
 * AppModuleAlertStoreFactory use. get() reads the provider, calls the module and returns the
 * result as it is, caching nothing.
 */
package injection;

import app.di10.AppModule;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TCSGPSComponent through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleGpsComponentFactory implements Factory<TCSGPSComponent> {
  private final AppModule module;
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  /**
   * The constructor is private, so create() is the only entry; the module and the provider stay
   * fixed for the factory's whole life.
   */
  private AppModuleGpsComponentFactory(AppModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static AppModuleGpsComponentFactory create(AppModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new AppModuleGpsComponentFactory(module, componentsProviderProvider);
  }

  @Override
  public TCSGPSComponent get() {
    return module.provideGpsComponent(componentsProviderProvider.get());
  }
}

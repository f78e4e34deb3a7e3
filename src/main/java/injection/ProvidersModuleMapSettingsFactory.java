/*
 * Gets the FavoritesManager from ProvidersModule.provideFavoritesRepository, handing it the
 * components provider read at get() time. MainFragmentViewModelFactory takes this type as one of
 * its inputs.
 */
package injection;

import app.di.providers.ProvidersModule;
import app.favorites.FavoritesManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of FavoritesManager through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleMapSettingsFactory implements Factory<FavoritesManager> {
  private final ProvidersModule module;
  /**
   * A provider of a provider: calling get() on it yields the components provider that the module
   * method needs.
   */
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  private ProvidersModuleMapSettingsFactory(ProvidersModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static ProvidersModuleMapSettingsFactory create(ProvidersModule module, Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new ProvidersModuleMapSettingsFactory(module, componentsProviderProvider);
  }

  @Override
  public FavoritesManager get() {
    // One module call per get(); an exception from the inner provider stops the call before the
    // module is reached.
    return module.provideFavoritesRepository(componentsProviderProvider.get());
  }
}

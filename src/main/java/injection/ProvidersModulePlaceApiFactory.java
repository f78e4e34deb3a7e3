/*
 * Produces the place autocomplete client through ProvidersModule, combining an Android context
 * with the PlacesUrlProvider that ConfigProviderFactory builds from the config repository. The
 * resulting PlaceAPI is one of MainFragmentViewModelFactory's inputs.
 */
package injection;

import android.content.Context;
import app.di.providers.ProvidersModule;
import app.utils.PlacesUrlProvider;
import dagger.internal.Factory;
import in.madapps.placesautocomplete.PlaceAPI;
import javax.inject.Provider;

/** Factory of PlaceAPI through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModulePlaceApiFactory implements Factory<PlaceAPI> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;
  /**
   * Provider of PlacesUrlProvider; if it is ConfigProviderFactory, each get() on it builds a new
   * one.
   */
  private final Provider<PlacesUrlProvider> placesUrlProviderProvider;

  private ProvidersModulePlaceApiFactory(ProvidersModule module, Provider<Context> contextProvider, Provider<PlacesUrlProvider> placesUrlProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.placesUrlProviderProvider = placesUrlProviderProvider;
  }

  public static ProvidersModulePlaceApiFactory create(ProvidersModule module, Provider<Context> contextProvider, Provider<PlacesUrlProvider> placesUrlProviderProvider) {
    return new ProvidersModulePlaceApiFactory(module, contextProvider, placesUrlProviderProvider);
  }

  @Override
  public PlaceAPI get() {
    // The context is fetched first, then the URL provider, both anew on every call, before
    // providePlacesAutocomplete runs.
    return module.providePlacesAutocomplete(contextProvider.get(), placesUrlProviderProvider.get());
  }
}

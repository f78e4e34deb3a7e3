/*
 * Yields a MapMarkerFactory from AppModule.provideFavoritesController, passing it the Context, the
 * FavoritesManager and a FilterRepository. The Context and FilterRepository types match what
 * AppModuleContextFactory and AppModuleSettingsStoreFactory yield, so building one marker factory
 * can set off those chains too, depending on how the providers are bound.
 */
package injection;

import android.content.Context;
import app.di10.AppModule;
import app.favorites.FavoritesManager;
import app.filter.FilterRepository;
import app.helpers.MapMarkerFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of MapMarkerFactory through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleTrafficDataProviderFactory implements Factory<MapMarkerFactory> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FavoritesManager> favoritesManagerProvider;
  private final Provider<FilterRepository> filterRepositoryProvider;

  private AppModuleTrafficDataProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FilterRepository> filterRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static AppModuleTrafficDataProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FilterRepository> filterRepositoryProvider) {
    return new AppModuleTrafficDataProviderFactory(module, contextProvider, favoritesManagerProvider, filterRepositoryProvider);
  }

  @Override
  public MapMarkerFactory get() {
    // The providers are asked in argument order, with Context first; if one throws, the rest are
    // skipped and the module is not called. Nothing is cached, so each get() may return a new
    // MapMarkerFactory.
    return module.provideFavoritesController(contextProvider.get(), favoritesManagerProvider.get(), filterRepositoryProvider.get());
  }
}
